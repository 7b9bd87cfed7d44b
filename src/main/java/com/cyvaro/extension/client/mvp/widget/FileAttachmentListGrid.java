/*
 * Shows attachment records in a SmartGWT grid with a hidden id, file name, type icon, description
 * and a per-row delete button. The view mode given to setViewModeType decides whether delete
 * buttons are enabled and descriptions editable. It must be set before rows draw their record
 * components, which read it. File names are HTML-escaped and styled as clickable once a record has
 * a repository identifier, and clicks on them go to the handler passed to the constructor.
 */
package com.cyvaro.extension.client.mvp.widget;

import com.cyvaro.extension.client.data.FileUploadRecord;
import com.cyvaro.extension.client.mvp.handlers.RecordClickHandlerBase;
import com.cyvaro.extension.client.types.ViewModeType;
import com.google.gwt.core.client.GWT;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.smartgwt.client.data.Record;
import com.smartgwt.client.types.ListGridEditEvent;
import com.smartgwt.client.types.ListGridFieldType;
import com.smartgwt.client.widgets.Canvas;
import com.smartgwt.client.widgets.HTMLPane;
import com.smartgwt.client.widgets.ImgButton;
import com.smartgwt.client.widgets.events.ClickEvent;
import com.smartgwt.client.widgets.events.ClickHandler;
import com.smartgwt.client.widgets.grid.CellFormatter;
import com.smartgwt.client.widgets.grid.ListGrid;
import com.smartgwt.client.widgets.grid.ListGridField;
import com.smartgwt.client.widgets.grid.ListGridRecord;
import com.smartgwt.client.widgets.layout.HLayout;

public class FileAttachmentListGrid extends ListGrid
{
  /**
   * Read by createRecordComponent; stays null until setViewModeType is called.
   */
  private ViewModeType viewMode;

  /**
   * Each field binds a FileUploadRecord attribute name to a column, so records must carry values
   * under these names.
   */
  private final ListGridField fieldId = new ListGridField(FileUploadRecord.ID, "id");
  private final ListGridField fieldFile = new ListGridField(FileUploadRecord.FILENAME, "File", 200);
  private final ListGridField fieldType = new ListGridField(FileUploadRecord.FILE_TYPE, "Type", 80);
  private final ListGridField fieldDescription = new ListGridField(FileUploadRecord.DESCRIPTION, "Description");
  /**
   * Not a record attribute: createRecordComponent matches this name to place the delete button.
   */
  private final ListGridField fieldActions = new ListGridField("attachmentListActions", "Delete");
  private RecordClickHandlerBase _recordClickHandlerBase;
  
  private static final String DOCUMENT_VIEWER_EXTENSION_TEMPLATE = "documentViewerExtensionTemplate";

  public FileAttachmentListGrid(RecordClickHandlerBase recordClickHandlerBase)
  {
    _recordClickHandlerBase = recordClickHandlerBase;
    fieldId.setHidden(true);
    fieldFile.setCanEdit(false);
    // Replaces the width of 200 given in the field's constructor.
    fieldFile.setWidth(150);
    fieldType.setCanEdit(false);
    // Type cells hold an icon base name, so page_white_pdf loads silk/page_white_pdf.png.
    fieldType.setType(ListGridFieldType.IMAGE);
    fieldType.setImageURLPrefix("silk/");
    fieldType.setImageURLSuffix(".png");
    fieldType.setTitle("File Type");
    fieldType.setShowHover(true);
    fieldDescription.setWidth(150);
    // Descriptions start as file names and can be edited, so their HTML is escaped for display.
    fieldDescription.setEscapeHTML(true);
    fieldActions.setCanSort(false);
    fieldActions.setCanFilter(false);
    fieldActions.setCanReorder(false);
    fieldActions.setWidth(60);
    fieldActions.setCanGroupBy(false);
    fieldActions.setCanFreeze(false);
    fieldActions.setCanHide(false);
    fieldActions.setCanEdit(false);

    setWidth(460);
    setShowRecordComponents(true);
    // Components are built per cell, so createRecordComponent runs for every column of every row.
    setShowRecordComponentsByCell(true);
    setCanHover(true);
    setShowHover(true);
    setShowHoverComponents(true);
    setHeight(110);
    setCanEdit(true);
    // Editing starts on a double click; file, type and actions have canEdit off, so of the visible
    // fields only the description can be edited, and only when the mode allows it.
    setEditEvent(ListGridEditEvent.DOUBLECLICK);
    setFields(new ListGridField[] { fieldId, fieldFile, fieldType, fieldDescription, fieldActions });

    addGridHandlers();
  }

  private void addGridHandlers()
  {

    // Escapes the name before any wrapping, so a file called <b>x.txt shows as literal text; a
    // null value gives an empty cell.
    fieldFile.setCellFormatter(new CellFormatter()
    {
      public String format(Object value, ListGridRecord record, int rowNum, int colNum)
      {
        FileUploadRecord fileUploadRecord = (FileUploadRecord)record;
        String formattedFileName = "";
        if (value != null)
        {
          String repositoryIdentifier = fileUploadRecord.getNoteRepositoryIdentifier();
          // Only records with a non-null repository identifier get the clickable span.
          if (repositoryIdentifier != null)
          {
            formattedFileName = "<span class=\"clickable\">" + SafeHtmlUtils.htmlEscape(value.toString()) + "</span>";
          }
          else
          {
            formattedFileName = SafeHtmlUtils.htmlEscape(value.toString());
          }
          return formattedFileName;
        }
        else
        {
          return "";
        }
      }
    });
    
    if(_recordClickHandlerBase != null)
    {
      GWT.log("FileAttachmentListGrid _recordClickHandlerBase is : "+_recordClickHandlerBase.getClass().getName());
    }
    else
    {
      GWT.log("FileAttachmentListGrid _recordClickHandlerBase is NULL");
    }
    // File name clicks go to the handler passed to the constructor; the logs above only report
    // which class it is.
    fieldFile.addRecordClickHandler(_recordClickHandlerBase);
  }

  protected String getCellStyle(ListGridRecord record, int rowNum, int colNum)
  {

    // Each cell gets just the base style name chosen by getBaseStyle.
    return super.getBaseStyle(record, rowNum, colNum);
  }

  protected Canvas getCellHoverComponent(Record record, Integer rowNum, Integer colNum)
  {
    // A hover is built only for colNum 1; other columns, and null or blank file names, return null
    // and show no hover.
    if (colNum.equals(1))
    {
      HTMLPane content = new HTMLPane();
      content.setStyleName("gridHover");
      content.setHeight(30);
      content.setWidth(150);
      String fileName = record.getAttributeAsString(FileUploadRecord.FILENAME);
      if (fileName == null || fileName.trim().length()==0)
      {
        return null;
      }
      // Same last-dot rule as the selection handler, so "a.b.pdf" gives "pdf" and shows
      // "PDF Document".
      String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);

      // Default text, overwritten by whichever check below matches; the checks share no extension,
      // so "scan.TIFF" ends as "Image" and "a.exe" keeps this default.
      content.setContents("Unknown Document type");
      if (fileType.equalsIgnoreCase("docx") || fileType.equalsIgnoreCase("doc"))
      {
        content.setContents("Word Document");
      }
      if (fileType.equalsIgnoreCase("xlsx") || fileType.equalsIgnoreCase("xls") || fileType.equalsIgnoreCase("csv"))
      {
        content.setContents("Excel Document");
      }
      if (fileType.equalsIgnoreCase("zip") || fileType.equalsIgnoreCase("rar"))
      {
        content.setContents("Compressed Document");
      }
      if (fileType.equalsIgnoreCase("txt"))
      {
        content.setContents("Text Document");
      }
      if (fileType.equalsIgnoreCase("pdf"))
      {
        content.setContents("PDF Document");
      }
      if (fileType.equalsIgnoreCase("jpg") || fileType.equalsIgnoreCase("png") || fileType.equalsIgnoreCase("bmp")
          || fileType.equalsIgnoreCase("jpeg") || fileType.equalsIgnoreCase("png") || fileType.equalsIgnoreCase("gif")
          || fileType.equalsIgnoreCase("tiff"))
      {
        content.setContents("Image");
      }
      return content;
    }
    return null;
  }

  // builds the delete button shown in the actions column
  protected Canvas createRecordComponent(final ListGridRecord record, Integer colNum)
  {

    // Called per cell; only the actions column gets a component and every other column returns
    // null.
    String fieldName = this.getFieldName(colNum);

    if (fieldName.equals("attachmentListActions"))
    {

      HLayout recordCanvas = new HLayout(2);
      recordCanvas.setHeight(22);
      recordCanvas.setMargin(5);

      ImgButton deleteImg = new ImgButton();
      deleteImg.setShowDown(false);
      deleteImg.setShowRollOver(false);
      deleteImg.setShowHover(false);
      deleteImg.setSrc("silk/delete.png");
      deleteImg.setHeight(16);
      deleteImg.setWidth(16);
      deleteImg.setPrompt("Delete");

      deleteImg.addClickHandler(new ClickHandler()
      {

        @Override
        public void onClick(ClickEvent event)
        {
          // Removes this row's record from the grid data at once, with no confirmation.
          FileAttachmentListGrid.this.removeData(record);
        }
      });
      // Delete works only in CREATE and EDIT; every other mode, such as VIEW, shows it disabled.
      if (viewMode.equals(ViewModeType.CREATE) || viewMode.equals(ViewModeType.EDIT))
      {
        deleteImg.setDisabled(false);
      }
      else
      {
        deleteImg.setDisabled(true);
      }
      recordCanvas.addMember(deleteImg);

      // This changes the shared description field, so the mode last seen here applies to every
      // row: only modes other than VIEW and EDIT, such as CREATE, allow editing.
      if (viewMode.equals(ViewModeType.VIEW) || viewMode.equals(ViewModeType.EDIT))
      {
        fieldDescription.setCanEdit(false);
      }
      else
      {
        fieldDescription.setCanEdit(true);
      }

      return recordCanvas;
    }
    else
    {
      return null;
    }
  }

  /**
   * Only EDIT rebuilds the existing record components; for other modes the new value is read by
   * components built afterwards.
   */
  public void setViewModeType(ViewModeType viewModeType)
  {
    this.viewMode = viewModeType;
    if (viewModeType == ViewModeType.EDIT)
    {
      invalidateRecordComponents();
    }
  }
}
