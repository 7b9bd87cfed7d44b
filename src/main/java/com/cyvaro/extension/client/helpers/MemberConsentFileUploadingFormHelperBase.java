/*
 * Implements the member consent form helper as a stub: addFieldsToFileUploadingForm adds no fields
 * and only logs a message saying a real implementation should replace it.
 */
package com.cyvaro.extension.client.helpers;

import com.cyvaro.extension.client.data.FileUploadRecord;
import com.cyvaro.extension.client.sgwtext.FileUploadingForm;
import com.google.gwt.core.client.GWT;
import com.mckesson.mhs.cmp.dto.shared.members.MemberConsentDTO;

public class MemberConsentFileUploadingFormHelperBase implements MemberConsentFileUploadingFormHelper
{
  @Override
  public void addFieldsToFileUploadingForm(FileUploadRecord selectedFileRecord, FileUploadingForm fileUploadingForm,
      MemberConsentDTO currentMemberConsentDTO)
  {
    // GWT.log writes only in development mode, so in compiled code this call is silent.
    GWT.log("MemberConsentFileUploadingFormHelperBase should not be used in a real project, it is meant to be be replaced with a real implementation in doDeferredBinding.  For core AXIS, use MemberConsentFileUploadingFormHelperImpl");
  }
}
