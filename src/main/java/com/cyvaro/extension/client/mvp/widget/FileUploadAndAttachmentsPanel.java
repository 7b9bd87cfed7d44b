/*
 * Builds an attachment section from a title label, a panel holding the current file input, and a
 * FileAttachmentListGrid. initialize must run before any other method, since it creates the panel,
 * grid and first input that the rest use. Picking a file runs AttachmentFileSelectedHandler, which
 * calls back into getRecordList, addFile, clearAttachmentPanel and addNewAttachmentField here. In
 * single-file immediate mode addFile also opens a modal loading window and asks the parent view to
 * build an upload form for the first queued record.
 */
package com.cyvaro.extension.client.mvp.widget;

import com.cyvaro.extension.client.FileAttachmentsExtension;
import com.cyvaro.extension.client.data.FileUploadRecord;
import com.cyvaro.extension.client.mvp.callbacks.HasAttachments;
import com.cyvaro.extension.client.mvp.handlers.AttachmentFileSelectedHandler;
import com.cyvaro.extension.client.mvp.handlers.RecordClickHandlerBase;
import com.cyvaro.extension.client.sgwtext.FileState;
import com.cyvaro.extension.client.types.ViewModeType;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.mckesson.mhs.cmp.dto.shared.members.MemberDTO;
import com.mckesson.mhs.cmp.dto.shared.profile.UserProfileDTO;
import com.smartgwt.client.types.Alignment;
import com.smartgwt.client.types.VerticalAlignment;
import com.smartgwt.client.widgets.Label;
import com.smartgwt.client.widgets.Window;
import com.smartgwt.client.widgets.grid.ListGridRecord;

public class FileUploadAndAttachmentsPanel extends FileAttachmentsExtension {
    private boolean _isSingleFileImmediateUpload;
    private HasAttachments _parentView;
    private Window _loadingWindow;
    private Label _loadingLabel;
    private Label _attachmentsLabelItem;
    private FileUploadInput _fileUploadInput;
    private AbsolutePanel _attachmentPanel;
    private FileAttachmentListGrid _attachmentsGridItem;
    private UserProfileDTO _userProfile;

    public FileUploadAndAttachmentsPanel() {
        // The static counter inherited here is pre-incremented and passed to the superclass
        // constructor.
        super(++_instanceIndex);
    }

    @Override
    public void initialize(String name, String title, MemberDTO member, HasAttachments parentView,
            boolean isSingleFileImmediateUpload, RecordClickHandlerBase recordClickHandlerBase,
            UserProfileDTO userProfile) {
        // Advanced again here, so a panel that is built and then initialized moves the counter by
        // two.
        _instanceIndex++;
        _parentView = parentView;
        _isSingleFileImmediateUpload = isSingleFileImmediateUpload;
        _userProfile = userProfile;

        setPadding(5);
        setID(name);
        setWidth100();
        // The title is placed into the label's HTML as markup, not escaped.
        _attachmentsLabelItem = new Label(
                "<div style='margin-left:8; margin-top:5; width:460px; border-bottom:1px solid #A9A9A9;'>" + title
                        + "</div>");
        _attachmentsLabelItem.setID(name + "Label");

        _attachmentsLabelItem.setAutoHeight();
        addMember(_attachmentsLabelItem);
        _attachmentPanel = new AbsolutePanel();
        _attachmentPanel.setHeight("20px");
        // The panel has to exist first, because addNewAttachmentField adds the first input to it.
        addNewAttachmentField();

        addMember(_attachmentPanel);
        _attachmentsGridItem = new FileAttachmentListGrid(recordClickHandlerBase);
        _attachmentsGridItem.setID(name + "Grid");

        addMember(_attachmentsGridItem);

    }

    @Override
    public void setHeight(int height) {
        super.setHeight(height);
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void setViewModeType(ViewModeType viewModeType) {
        // Only the input held in _fileUploadInput is switched: enabled in CREATE and EDIT,
        // disabled otherwise.
        _viewModeType = viewModeType;
        switch (_viewModeType) {
            case CREATE:
            case EDIT:
                _fileUploadInput.setEnabled(true);
                break;
            default:
                _fileUploadInput.setEnabled(false);
                break;
        }
        _attachmentsGridItem.setViewModeType(viewModeType);
    }

    @Override
    public void setFileList(FileUploadRecord[] fileUploadRecordList) {
        _attachmentsGridItem.setData(fileUploadRecordList);
    }

    @Override
    public void addFile(FileUploadRecord fileUploadRecord) {
        _attachmentsGridItem.addData(fileUploadRecord);
        // The record just added is queued, so the upload form is built for it unless an earlier
        // row is still queued.
        if (_isSingleFileImmediateUpload) {
            startLoading("Uploading attachment", "Please wait...");
            _parentView.createUploadingForm(findNextFileRecordForUploading());
        }
    }

    @Override
    public ListGridRecord[] getRecordList() {
        return _attachmentsGridItem.getRecords();
    }

    @Override
    public void addNewAttachmentField() {
        // Each input gets its own handler bound to this panel, and the field now points at the
        // newest input, which setViewModeType later acts on.
        AttachmentFileSelectedHandler fileSelectedHandler = new AttachmentFileSelectedHandler(this);
        _fileUploadInput = new FileUploadInput("file");
        _fileUploadInput.addFileSelectedHandler(fileSelectedHandler);
        _fileUploadInput.setWidth("460px");
        _attachmentPanel.add(_fileUploadInput);
    }

    @Override
    public FileUploadRecord findNextFileRecordForUploading() {
        // Returns the first row in grid order whose state is STATE_QUEUE, or null when the grid is
        // empty or none is queued; rows are cast to FileUploadRecord.
        if (getRecordList().length == 0) {
            return null;
        }

        for (ListGridRecord fileRecord : getRecordList()) {
            if (FileState.STATE_QUEUE.equals(fileRecord.getAttributeAsObject(FileUploadRecord.FILE_STATE))) {
                return (FileUploadRecord) fileRecord;
            }
        }
        return null;
    }

    @Override
    public void showError(String errorMessage) {
        _parentView.showError(errorMessage);
    }

    @Override
    public void clearAttachmentPanel() {
        // Removes every widget from the panel, including the hidden input that the newest record
        // still holds.
        _attachmentPanel.clear();
    }

    @Override
    public void stopLoading() {
        // There is nothing to hide if startLoading never ran; the window is only hidden and gets
        // reused.
        if (_loadingWindow != null) {
            _loadingWindow.hide();
        }

    }

    @Override
    public void startLoading(String title, String message) {
        // Window and label are created once; later calls only change the title and message.
        if (_loadingWindow == null) {
            _loadingWindow = new Window();
            _loadingWindow.setWidth(360);
            _loadingWindow.setHeight(115);
            _loadingWindow.setShowMinimizeButton(false);
            _loadingWindow.setIsModal(true);
            _loadingWindow.setShowModalMask(true);
            _loadingWindow.centerInPage();
            _loadingWindow.setShowCloseButton(true);
            _loadingLabel = new Label();
            _loadingLabel.setHeight100();
            _loadingLabel.setAlign(Alignment.CENTER);
            _loadingLabel.setValign(VerticalAlignment.CENTER);
            _loadingWindow.addItem(_loadingLabel);
        }

        _loadingWindow.setTitle(title);
        // The message is wrapped in bold tags and set as markup.
        _loadingLabel.setContents("<b>" + message + "</b>");
        _loadingWindow.redraw();
        _loadingWindow.show();
    }

}
