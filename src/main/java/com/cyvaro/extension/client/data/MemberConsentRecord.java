/*
 * Grid record mirroring one member consent. The MemberConsent constructors copy a consent's fields
 * into the record's attribute map, and convertToMemberConsentDTO builds a MemberConsentDTO back
 * from those attributes. On the consent side dates travel as strings in the "MM/dd/yyyy hh:mma"
 * pattern, while the record holds them as Date attributes, converted by the two private helpers at
 * the bottom. The provided status is held as text in the record and as MemberConsentProvidedType
 * in the DTO.
 */
package com.cyvaro.extension.client.data;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.mckesson.mhs.cmp.dto.shared.members.MemberConsent;
import com.mckesson.mhs.cmp.dto.shared.members.MemberConsentDTO;
import com.mckesson.mhs.cmp.dto.shared.types.MemberConsentProvidedType;
import com.smartgwt.client.widgets.grid.ListGridRecord;

import java.util.Date;

/**
 * The MemberConsentRecord is a structure that is used to maintain information regarding a
 * member's consent.
 * 
 */
public final class MemberConsentRecord extends ListGridRecord {

   //------------------------------------------------------------------------------------
   // Static Data
   //------------------------------------------------------------------------------------
   public static final String   MEMBER_CONSENT_RECORD = "MemberConsentRecord";
   /**
    * Each key names the attribute read and written by one accessor pair below.
    */
   public static final String   MEMBER_ID = "memberId";
   public static final String   CONSENT_CATEGORY_CODE = "consentCategoryCode";
   public static final String   CONSENT_CATEGORY_NAME = "consentCategoryName";
   public static final String   CONSENT_REQUIRED_DESC = "consentRequiredDesc";
   public static final String   CONSENT_PROVIDED = "consentProvided";
   public static final String   START_DATE = "startDate";
   public static final String   END_DATE = "endDate";
   public static final String   CONSENT_STATE = "consentState";
   public static final String   CONSENT_COMMENTS = "consentComments";
   public static final String   IDENTIFIED_BY = "identifiedBy";
   public static final String   ATTACHMENT_REPOSITORY_ID = "attachmentRepositoryId";
   public static final String   DOWNLOAD_ACTION = "downloadAction";
   public static final String   DOCUMENT_VIEWER_URL_TEMPLATE = "documentViewerUrlTemplate";

   public static final String   DATE_FORMAT = "MM/dd/yyyy";
   public static final String   TIME_FORMAT = "hh:mma";
   /**
    * Two-digit month and day, four-digit year, then a two-digit 12-hour hour, minutes and an AM/PM
    * marker.
    */
   public static final String   DATE_TIME_FORMAT = "MM/dd/yyyy hh:mma";
   

   public MemberConsentRecord() {
      super();
   }
   
   /**
    * Wraps an existing JavaScript record object so its attributes can be read through the
    * accessors below.
    */
   public MemberConsentRecord(JavaScriptObject jsObj) {
      super(jsObj);
   }
   
   /**
    * Builds a record from a consent, leaving the document viewer template as an empty string.
    */
   public MemberConsentRecord(MemberConsent result) {
      initialize(result);
   }

   private void initialize(MemberConsent result) {
      setMemberID(result.getMemberId());
      setConsentCategoryCode(result.getConsentCategoryCode());
      setConsentCategoryName(result.getConsentCategoryName());
      setConsentRequiredDesc(result.getConsentRequiredDesc());
      // A null provided status is skipped, leaving the attribute unset, so the DTO conversion
      // below skips it as well.
      if(result.getConsentProvided()!=null){
         setConsentProvided(result.getConsentProvided().toString());
      }
      // Date strings that are null, empty or unparseable become null dates instead of throwing.
      setEndDate(getDateWithTimeFromMMddyyyyhhmmaDateString(result.getConsentEndDateAsString()));
      setStartDate(getDateWithTimeFromMMddyyyyhhmmaDateString(result.getConsentStartDateAsString()));
      setState(result.getConsentState());
      setComments(result.getConsentComments());
      setIdentifiedBy(result.getIdentifiedBy());
      setAttachmentRepositoryId(result.getAttachmentRepositoryId());
      // Default for the single-argument constructor; the two-argument constructor overwrites it
      // right after.
      setDocumentViewerUrlTemplate("");
   }
   
   public MemberConsentRecord(MemberConsent result, String documentViewerUrlTemplate) {
      initialize(result);
      // Runs after initialize so the supplied template replaces the empty default.
      setDocumentViewerUrlTemplate(documentViewerUrlTemplate);
   }
   
   
   /**
    * Builds a new DTO from the current attribute values. Comments, download action and viewer
    * template are not copied, so the DTO carries only member id, category, required description,
    * provided status, dates, state, identifier and repository id.
    */
   public MemberConsentDTO convertToMemberConsentDTO() {
      MemberConsentDTO result = new MemberConsentDTO();
      
      result.setMemberId(getMemberID());
      result.setConsentCategoryCode(getConsentCategoryCode());
      result.setConsentCategoryName(getConsentCategoryName());
      result.setConsentRequiredDesc(getConsentRequiredDesc());
      if(getConsentProvided()!=null){
         // Reverses the toString used in initialize, so the stored text must be a name that
         // MemberConsentProvidedType.valueOf accepts.
         result.setConsentProvided(MemberConsentProvidedType.valueOf(getConsentProvided()));
      }
      // Null dates become null strings; set dates are formatted with DATE_TIME_FORMAT and a
      // lowercase AM/PM marker.
      result.setConsentEndDateAsString(convertDateToMMddyyyyhhmmaString(getEndDate()));
      result.setConsentStartDateAsString(convertDateToMMddyyyyhhmmaString(getStartDate()));
      result.setConsentState(getState());
      result.setIdentifiedBy(getIdentifiedBy());
      result.setAttachmentRepositoryId(getAttachmentRepositoryId());
      return result;
   }
   
   //------------------------------------------------------------------------------------
   // Attribute Data
   //------------------------------------------------------------------------------------
   public String getMemberID() {
      return getAttributeAsString(MEMBER_ID);
   }
   
   public void setMemberID(String id) {
      setAttribute(MEMBER_ID, id);
   }
   
   public String getConsentCategoryCode() {
      return getAttributeAsString(CONSENT_CATEGORY_CODE);
   }
   
   public void setConsentCategoryCode(String consentCategoryCode) {
      setAttribute(CONSENT_CATEGORY_CODE, consentCategoryCode);
   }
   
   public String getConsentCategoryName() {
      return getAttributeAsString(CONSENT_CATEGORY_NAME);
   }
   
   public String getConsentRequiredDesc() {
      return getAttributeAsString(CONSENT_REQUIRED_DESC);
   }
   
   public void setConsentRequiredDesc(String consentRequired) {
      setAttribute(CONSENT_REQUIRED_DESC, consentRequired);
   }
   
   public void setConsentCategoryName(String consentCategoryName) {
      setAttribute(CONSENT_CATEGORY_NAME, consentCategoryName);
   }
   
   public String getConsentProvided() {
      return getAttributeAsString(CONSENT_PROVIDED);
   }
   
   public void setConsentProvided(String consentProvided) {
      setAttribute(CONSENT_PROVIDED, consentProvided);
   }
   
   public Date getStartDate() {
      return getAttributeAsDate(START_DATE);
   }
   
   public void setStartDate(Date date) {
      setAttribute(START_DATE, date);
   }
   
   public Date getEndDate() {
      return getAttributeAsDate(END_DATE);
   }
   
   public void setEndDate(Date date) {
      setAttribute(END_DATE, date);
   }
   
   public String getState() {
      return getAttributeAsString(CONSENT_STATE);
   }
   
   public void setState(String state) {
      setAttribute(CONSENT_STATE, state);
   }
   
   public String getComments() {
      return getAttributeAsString(CONSENT_COMMENTS);
   }
   
   public void setComments(String consentComments) {
      setAttribute(CONSENT_COMMENTS, consentComments);
   }
   
   public Integer getIdentifiedBy() {
      // Returned boxed, so an unset value is passed on as-is to the DTO rather than being unboxed
      // here.
      return getAttributeAsInt(IDENTIFIED_BY);
   }
   
   public void setIdentifiedBy(Integer identifiedBy) {
      setAttribute(IDENTIFIED_BY, identifiedBy);
   }
   
   public String getAttachmentRepositoryId() {
      return getAttributeAsString(ATTACHMENT_REPOSITORY_ID);
   }
   
   public void setAttachmentRepositoryId(String attachmentRepositoryId) {
      setAttribute(ATTACHMENT_REPOSITORY_ID, attachmentRepositoryId);
   }
   
   public String getDownloadAction() {
      return getAttributeAsString(DOWNLOAD_ACTION);
   }
   
   public void setDownloadAction(String downloadActionValue) {
      setAttribute(DOWNLOAD_ACTION, downloadActionValue);
   }
  
   public String getDocumentViewerUrlTemplate(){
      return getAttributeAsString(DOCUMENT_VIEWER_URL_TEMPLATE);      
   }
   
   public void setDocumentViewerUrlTemplate(String documentViewerUrlTemplate){
      setAttribute(DOCUMENT_VIEWER_URL_TEMPLATE, documentViewerUrlTemplate);
   }
   
   /**
    * Returns null for null or empty input. Otherwise it parses with DATE_TIME_FORMAT; GWT's
    * DateTimeFormat.parse signals a mismatch with IllegalArgumentException, which is caught and
    * also turned into null, so callers never see a parse failure.
    */
   private static Date getDateWithTimeFromMMddyyyyhhmmaDateString(String anMMddyyyyhhmmaDateString) {
      if (anMMddyyyyhhmmaDateString != null && anMMddyyyyhhmmaDateString.length() > 0) {
         try {
            return DateTimeFormat.getFormat(DATE_TIME_FORMAT).parse(anMMddyyyyhhmmaDateString);
         } catch (IllegalArgumentException e) {
            return null;
         }
      }
      return null;
   }
   
   /**
    * Formats with DATE_TIME_FORMAT and lowercases the result, which changes only the AM/PM marker
    * since the other fields are digits and separators; a null date yields null.
    */
   private static String convertDateToMMddyyyyhhmmaString(Date date){
      if(date!=null){
         return DateTimeFormat.getFormat(DATE_TIME_FORMAT).format(date).toLowerCase();
      }else{
         return null;
      }
   }

}
