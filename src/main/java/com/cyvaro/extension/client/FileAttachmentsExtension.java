/*
 * Abstract vertical SmartGWT layout for attaching files to a member record, whose concrete
 * subclass supplies every attachment behavior through the abstract methods. Setup data (repository
 * settings, member, callbacks, click handler, user profile) arrives through initialize, and file
 * records arrive through setFileList and addFile. Uploads are driven record by record via
 * findNextFileRecordForUploading, with loading and error display hooks alongside.
 */
package com.cyvaro.extension.client;

import com.cyvaro.extension.client.data.FileUploadRecord;
import com.cyvaro.extension.client.mvp.callbacks.HasAttachments;
import com.cyvaro.extension.client.mvp.handlers.RecordClickHandlerBase;
import com.cyvaro.extension.client.types.ViewModeType;
import com.mckesson.mhs.cmp.dto.shared.members.MemberDTO;
import com.mckesson.mhs.cmp.dto.shared.profile.UserProfileDTO;
import com.smartgwt.client.widgets.grid.ListGridRecord;
import com.smartgwt.client.widgets.layout.VLayout;

/**
 * This extension creates file attachment UX elements
 *
 */
public abstract class FileAttachmentsExtension extends VLayout {
  protected ViewModeType _viewModeType;
  /**
   * Static, so one value is shared by all instances, and every constructor call replaces it with
   * that instance's clientId.
   */
  protected static int _instanceIndex = 0;

  public static final String META_KEY = "attachmentsExtension";
  public static final String DEFAULT = "default";
  public static final String BCBSAZ = "bcbsaz";

  /**
   * Only subclasses can construct this; clientId is written to the shared static field rather than
   * a per-instance one.
   */
  protected FileAttachmentsExtension(int clientId) {
    _instanceIndex = clientId;
  }

  /**
   * Delegates straight to VLayout with nothing added, as do hide and show below.
   */
  public void setHeight(int height) {
    super.setHeight(height);
  }

  public void hide() {
    super.hide();
  }

  public void show() {
    super.show();
  }

  /**
   * Set view mode type.
   *
   * @param viewModeType The view mode type.
   */
  public void setViewModeType(ViewModeType viewModeType) {
    _viewModeType = viewModeType;
  }

  public abstract void initialize(
            String noteRepositoryIdentifier,
            String repositoriesValue,
            MemberDTO member,
            HasAttachments callbacks,
            boolean allowMultipleUpload,
            RecordClickHandlerBase clickHandler,
            UserProfileDTO userProfile
          );

   public abstract void setFileList(FileUploadRecord[] fileUploadRecordsArray);

   public abstract void addFile(FileUploadRecord fileUploadRcd);

   public abstract ListGridRecord[] getRecordList();

   public abstract void addNewAttachmentField();

   public abstract FileUploadRecord findNextFileRecordForUploading();

   public abstract void showError(String errorMessage);

   public abstract void clearAttachmentPanel();

   public abstract void stopLoading();

   public abstract void startLoading(String targetId, String message);
}
