/*
 * Builds a page with a message label above two FileUploadAndAttachmentsPanel instances named
 * "queued" and "immediate", which differ only in the immediate-upload flag. Each panel is given
 * the same two attachments and callbacks that write to the one label, so the browser test can read
 * every panel action from a single element. For an upload, a Timer waits 1.5 seconds and then
 * calls stopLoading on that panel, which hands control back to it.
 */
package com.cyvaro.example.client;

import com.cyvaro.extension.client.data.FileUploadRecord;
import com.cyvaro.extension.client.mvp.callbacks.HasAttachments;
import com.cyvaro.extension.client.mvp.handlers.RecordClickHandlerBase;
import com.cyvaro.extension.client.mvp.widget.FileUploadAndAttachmentsPanel;
import com.cyvaro.extension.client.types.ViewModeType;
import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.Window;
import com.mckesson.mhs.cmp.dto.shared.members.MemberDTO;
import com.mckesson.mhs.cmp.dto.shared.profile.UserProfileDTO;
import com.smartgwt.client.widgets.Label;
import com.smartgwt.client.widgets.grid.events.RecordClickEvent;
import com.smartgwt.client.widgets.layout.VLayout;

/**
 * Does the host platform's part: creates two attachment panels, one that queues files and one
 * that uploads each file at once, and answers their callbacks. The page setting ?mode=view or
 * ?mode=edit chooses the view mode; CREATE is the default.
 */
public class ExampleHost implements EntryPoint
{
  /**
   * Shared by all callbacks of both panels. Each message replaces the previous one.
   */
  private final Label _messages = new Label();

  @Override
  public void onModuleLoad()
  {
    String mode = Window.Location.getParameter("mode");
    // "edit" becomes EDIT. An unknown value such as "print" makes valueOf throw
    // IllegalArgumentException, so the page is never drawn.
    ViewModeType viewModeType = mode == null ? ViewModeType.CREATE : ViewModeType.valueOf(mode.toUpperCase());

    VLayout page = new VLayout(10);
    page.setWidth100();
    page.setPadding(10);
    // The browser test finds the messages by this id.
    _messages.setID("hostMessages");
    _messages.setHeight(30);
    page.addMember(_messages);
    // The panel names are relied on elsewhere. The browser test finds inputs under
    // [eventproxy='queued'] and the grid as window.queuedGrid.
    page.addMember(createPanel("queued", "Attachments", false, viewModeType));
    page.addMember(createPanel("immediate", "Attachments uploaded at once", true, viewModeType));
    page.draw();
  }

  private FileUploadAndAttachmentsPanel createPanel(String name, String title, boolean immediateUpload,
      ViewModeType viewModeType)
  {
    // Declared final so that the anonymous Timer below can call stopLoading on this panel.
    final FileUploadAndAttachmentsPanel panel = new FileUploadAndAttachmentsPanel();
    panel.initialize(name, title, new MemberDTO(), new HasAttachments()
    {
      @Override
      public void createUploadingForm(FileUploadRecord nextRecord)
      {
        // nextRecord may be null, which prints "no file". For a chosen minutes.txt it prints
        // "Uploading form for minutes.txt".
        showMessage("Uploading form for " + (nextRecord == null ? "no file" : nextRecord.getFilename()));
        // The host's upload takes a moment; then it hands control back to the panel.
        new Timer()
        {
          @Override
          public void run()
          {
            // The browser test waits for the "Uploading attachment" window to close after this
            // call.
            panel.stopLoading();
          }
        }.schedule(1500);
      }

      @Override
      public void showError(String msg)
      {
        showMessage(msg);
      }
    }, immediateUpload, new RecordClickHandlerBase()
    {
      @Override
      public void onRecordClick(RecordClickEvent event)
      {
        // Clicking the first attachment's name shows "Opening annual.report.pdf".
        showMessage("Opening " + event.getRecord().getAttribute(FileUploadRecord.FILENAME));
      }
    }, new UserProfileDTO());
    panel.setViewModeType(viewModeType);
    // The browser test shows that only the record with a note identifier, annual.report.pdf, gets
    // a clickable name. The file type selects the silk icon, such as page_white_pdf.png.
    panel.setFileList(new FileUploadRecord[] {
        attachment(1, "annual.report.pdf", "page_white_pdf", "Annual report", "NOTE-1"),
        attachment(2, "budget.xlsx", "page_white_excel", "Budget", null) });
    return panel;
  }

  private static FileUploadRecord attachment(int id, String filename, String fileType, String description,
      String noteRepositoryIdentifier)
  {
    FileUploadRecord record = new FileUploadRecord();
    record.setId(id);
    record.setFilename(filename);
    record.setFileType(fileType);
    record.setDescription(description);
    record.setNoteRepositoryIdentifier(noteRepositoryIdentifier);
    return record;
  }

  private void showMessage(String message)
  {
    _messages.setContents(message);
  }
}
