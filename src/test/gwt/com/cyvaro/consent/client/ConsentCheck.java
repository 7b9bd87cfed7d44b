/*
 * Builds one MemberConsentDTO with fixed fields and the caller's two date strings, then wraps it
 * in a MemberConsentRecord, with the given viewer template or without one when it is null. It
 * converts the record back to a DTO and returns both field sets joined with "|", with "; dto "
 * between them. export runs on module load so that the browser test can call roundTrip with plain
 * JavaScript strings.
 */
package com.cyvaro.consent.client;

import com.cyvaro.extension.client.data.MemberConsentRecord;
import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.mckesson.mhs.cmp.dto.shared.members.MemberConsentDTO;
import com.mckesson.mhs.cmp.dto.shared.types.MemberConsentProvidedType;

import java.util.Date;

/**
 * Exposes window.consentRoundTrip(start, end, template) to the browser test: it makes a
 * MemberConsentRecord from a consent with those date strings, turns it back into a DTO and
 * describes both.
 */
public class ConsentCheck implements EntryPoint
{
  @Override
  public void onModuleLoad()
  {
    export();
  }

  /**
   * The JSNI signature must match roundTrip's three String parameters. $entry wraps the function
   * so the call runs through GWT's entry handling.
   */
  private static native void export() /*-{
    $wnd.consentRoundTrip = $entry(function(start, end, template) {
      return @com.cyvaro.consent.client.ConsentCheck::roundTrip(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)(start, end, template);
    });
  }-*/;

  static String roundTrip(String start, String end, String template)
  {
    MemberConsentDTO consent = new MemberConsentDTO();
    consent.setMemberId("M-7");
    consent.setConsentCategoryCode("HIV");
    consent.setConsentCategoryName("HIV records");
    consent.setConsentRequiredDesc("Required");
    consent.setConsentProvided(MemberConsentProvidedType.YES);
    consent.setConsentStartDateAsString(start);
    consent.setConsentEndDateAsString(end);
    consent.setConsentState("ACTIVE");
    consent.setIdentifiedBy(42);
    consent.setAttachmentRepositoryId("REPO-9");
    // A null template picks the one-argument constructor. The browser test shows that the record
    // then prints its template as empty text, not "null".
    MemberConsentRecord record = template == null ? new MemberConsentRecord(consent)
        : new MemberConsentRecord(consent, template);
    // The dates go back as strings. The browser test shows that "03/07/2021 02:15PM" returns as
    // "03/07/2021 02:15pm", and that an unparsable date returns as null.
    MemberConsentDTO back = record.convertToMemberConsentDTO();
    // In the browser test, the start string "03/07/2021 02:15PM" shows here as 2021-03-07 14:15.
    return "record " + record.getMemberID() + "|" + record.getConsentCategoryCode() + "|"
        + record.getConsentCategoryName() + "|" + record.getConsentRequiredDesc() + "|" + record.getConsentProvided()
        + "|" + format(record.getStartDate()) + "|" + format(record.getEndDate()) + "|" + record.getState() + "|"
        + record.getIdentifiedBy() + "|" + record.getAttachmentRepositoryId() + "|" + record.getDocumentViewerUrlTemplate()
        + "; dto " + back.getMemberId() + "|" + back.getConsentCategoryCode() + "|" + back.getConsentCategoryName()
        + "|" + back.getConsentRequiredDesc() + "|" + back.getConsentProvided() + "|" + back.getConsentStartDateAsString()
        + "|" + back.getConsentEndDateAsString() + "|" + back.getConsentState() + "|" + back.getIdentifiedBy() + "|"
        + back.getAttachmentRepositoryId();
  }

  private static String format(Date date)
  {
    // A date the record could not read, such as '' or 'not a date', arrives as null and prints "no
    // date". HH gives the 24-hour clock.
    return date == null ? "no date" : DateTimeFormat.getFormat("yyyy-MM-dd HH:mm").format(date);
  }
}
