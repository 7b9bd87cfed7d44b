package com.mckesson.mhs.cmp.dto.shared.members;

import com.mckesson.mhs.cmp.dto.shared.types.MemberConsentProvidedType;

/**
 * Stand-in for the host platform's MemberConsent: the getters that MemberConsentRecord reads.
 */
public interface MemberConsent {
  String getMemberId();
  String getConsentCategoryCode();
  String getConsentCategoryName();
  String getConsentRequiredDesc();
  MemberConsentProvidedType getConsentProvided();
  String getConsentStartDateAsString();
  String getConsentEndDateAsString();
  String getConsentState();
  String getConsentComments();
  Integer getIdentifiedBy();
  String getAttachmentRepositoryId();
}
