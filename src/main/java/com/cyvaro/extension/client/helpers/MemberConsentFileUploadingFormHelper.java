/*
 * Declares the contract for adding fields to a file uploading form from the selected file record
 * and the current member consent, plus three string constants.
 */
package com.cyvaro.extension.client.helpers;

import com.cyvaro.extension.client.data.FileUploadRecord;
import com.cyvaro.extension.client.sgwtext.FileUploadingForm;
import com.mckesson.mhs.cmp.dto.shared.members.MemberConsentDTO;

public interface MemberConsentFileUploadingFormHelper
{
  public static final String META_KEY = "memberConsentFileUploadingFormHelperExtension";
  public static final String DEFAULT = "default";
  public static final String BCBSAZ = "bcbsaz";

  public void addFieldsToFileUploadingForm(FileUploadRecord selectedFileRecord, FileUploadingForm fileUploadingForm,
      MemberConsentDTO currentMemberConsentDTO);
  
}
