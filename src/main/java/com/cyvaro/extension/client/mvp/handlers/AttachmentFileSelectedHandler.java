/*
 * Handles a file picked in an upload input. The pick is refused with an error when nine records
 * are already listed or the same name is already there. Otherwise the used input is hidden, the
 * file becomes a queued record with an icon, and the extension receives it and supplies a fresh
 * input. All the state lives in the extension, which this handler reads and changes.
 */
package com.cyvaro.extension.client.mvp.handlers;

import com.cyvaro.extension.client.FileAttachmentsExtension;
import com.cyvaro.extension.client.data.FileUploadRecord;
import com.cyvaro.extension.client.mvp.widget.FileUploadInput;
import com.cyvaro.extension.client.sgwtext.FileState;
import com.cyvaro.extension.client.sgwtext.event.FileSelectedEvent;
import com.cyvaro.extension.client.sgwtext.event.FileSelectedHandler;
import com.smartgwt.client.widgets.grid.ListGridRecord;

public final class AttachmentFileSelectedHandler implements FileSelectedHandler
{
  private final FileAttachmentsExtension _fileAttachmentsExtension;

  public AttachmentFileSelectedHandler(FileAttachmentsExtension fileAttachmentsExtension)
  {
    _fileAttachmentsExtension = fileAttachmentsExtension;
  }

  @Override
  public void onSelect(FileSelectedEvent event)
  {
    ListGridRecord currentAttachmentList[] = _fileAttachmentsExtension.getRecordList();
    // At nine rows the error is shown and the input stays visible, so this handler never takes the
    // list past nine.
    if (currentAttachmentList.length >= 9)
    {
      _fileAttachmentsExtension.showError("Maximum of 9 attachments per note");
      return;
    }
    // Names are compared without path and case, so picking C:\docs\Report.PDF matches a listed
    // report.pdf.
    for (ListGridRecord attachment : currentAttachmentList)
    {

      // A row lacking the file name attribute returns null and this call throws.
      if (attachment.getAttributeAsString(FileUploadRecord.FILENAME).equalsIgnoreCase(getFileName(event.getFilename())))
      {
        _fileAttachmentsExtension.showError("This file (" + event.getFilename() + ") is already in the attachment list");
        return;
      }
    }

    FileUploadInput eventField = event.getFileUploadInput();
    // The hidden input stays referenced by the new record below, while the panel is emptied for a
    // replacement.
    eventField.setVisible(false);
    
    _fileAttachmentsExtension.clearAttachmentPanel();
    // Takes text after the last dot: "a.tar.gz" gives "gz", and a name without a dot gives
    // the whole name.
    String fileType = event.getFilename().substring(event.getFilename().lastIndexOf(".") + 1);
    FileUploadRecord newFile = new FileUploadRecord();
    newFile.setFilename(getFileName(event.getFilename()));
    // set filetype icon from the file extension

    newFile.setFileType(mapExtensionToImage(fileType));

    // The queued state is what findNextFileRecordForUploading searches for.
    newFile.setFileState(FileState.STATE_QUEUE);
    newFile.setFileUploadInput(event.getFileUploadInput());
    newFile.setId(0);
    newFile.setDescription(getFileName(event.getFilename()));
    _fileAttachmentsExtension.addFile(newFile);

    _fileAttachmentsExtension.addNewAttachmentField();

  }

  /**
   * Lookup is case-insensitive and returns a silk icon base name; anything unlisted, such as a
   * dotless name, gets page_white_vector.
   */
  private String mapExtensionToImage(String fileType)
  {
    if (fileType.equalsIgnoreCase("docx") || fileType.equalsIgnoreCase("doc"))
    {
      return "page_white_word";
    }
    if (fileType.equalsIgnoreCase("xlsx") || fileType.equalsIgnoreCase("xls") || fileType.equalsIgnoreCase("csv"))
    {
      return "page_white_excel";
    }
    if (fileType.equalsIgnoreCase("zip") || fileType.equalsIgnoreCase("rar"))
    {
      return "page_white_compressed";
    }
    if (fileType.equalsIgnoreCase("txt"))
    {
      return "page_white_text";
    }
    if (fileType.equalsIgnoreCase("pdf"))
    {
      return "page_white_pdf";
    }
    if (fileType.equalsIgnoreCase("jpg") || fileType.equalsIgnoreCase("png") || fileType.equalsIgnoreCase("bmp")
        || fileType.equalsIgnoreCase("jpeg") || fileType.equalsIgnoreCase("png") || fileType.equalsIgnoreCase("gif")
        || fileType.equalsIgnoreCase("tiff"))
    {
      return "page_white_picture";
    }
    return "page_white_vector";

  }
  /**
   * Keeps the text after the last backslash, or after the last slash when there is no backslash:
   * "C:\tmp\a.txt" and "/tmp/a.txt" both give "a.txt".
   */
  private String getFileName(String fullFileName)
  {
    int lastSlash = fullFileName.lastIndexOf("\\");
    if (lastSlash < 0)
      lastSlash = fullFileName.lastIndexOf("/");
    return fullFileName.substring(lastSlash+1);
  }
}
