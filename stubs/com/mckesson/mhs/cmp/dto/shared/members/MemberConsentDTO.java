package com.mckesson.mhs.cmp.dto.shared.members;

import com.mckesson.mhs.cmp.dto.shared.types.MemberConsentProvidedType;

/**
 * Stand-in for the host platform's MemberConsentDTO: a MemberConsent with the setters that
 * MemberConsentRecord.convertToMemberConsentDTO calls.
 */
public class MemberConsentDTO implements MemberConsent {
  private String memberId;
  private String consentCategoryCode;
  private String consentCategoryName;
  private String consentRequiredDesc;
  private MemberConsentProvidedType consentProvided;
  private String consentStartDateAsString;
  private String consentEndDateAsString;
  private String consentState;
  private String consentComments;
  private Integer identifiedBy;
  private String attachmentRepositoryId;

  public String getMemberId() {
    return memberId;
  }

  public void setMemberId(String memberId) {
    this.memberId = memberId;
  }

  public String getConsentCategoryCode() {
    return consentCategoryCode;
  }

  public void setConsentCategoryCode(String consentCategoryCode) {
    this.consentCategoryCode = consentCategoryCode;
  }

  public String getConsentCategoryName() {
    return consentCategoryName;
  }

  public void setConsentCategoryName(String consentCategoryName) {
    this.consentCategoryName = consentCategoryName;
  }

  public String getConsentRequiredDesc() {
    return consentRequiredDesc;
  }

  public void setConsentRequiredDesc(String consentRequiredDesc) {
    this.consentRequiredDesc = consentRequiredDesc;
  }

  public MemberConsentProvidedType getConsentProvided() {
    return consentProvided;
  }

  public void setConsentProvided(MemberConsentProvidedType consentProvided) {
    this.consentProvided = consentProvided;
  }

  public String getConsentStartDateAsString() {
    return consentStartDateAsString;
  }

  public void setConsentStartDateAsString(String consentStartDateAsString) {
    this.consentStartDateAsString = consentStartDateAsString;
  }

  public String getConsentEndDateAsString() {
    return consentEndDateAsString;
  }

  public void setConsentEndDateAsString(String consentEndDateAsString) {
    this.consentEndDateAsString = consentEndDateAsString;
  }

  public String getConsentState() {
    return consentState;
  }

  public void setConsentState(String consentState) {
    this.consentState = consentState;
  }

  public String getConsentComments() {
    return consentComments;
  }

  public Integer getIdentifiedBy() {
    return identifiedBy;
  }

  public void setIdentifiedBy(Integer identifiedBy) {
    this.identifiedBy = identifiedBy;
  }

  public String getAttachmentRepositoryId() {
    return attachmentRepositoryId;
  }

  public void setAttachmentRepositoryId(String attachmentRepositoryId) {
    this.attachmentRepositoryId = attachmentRepositoryId;
  }
}
