/*
 * Grid record holding one file's upload data. Every property lives in the record's SmartGWT
 * attribute map under the key constants below, so code that reads attributes by name sees the same
 * values as these accessors. Besides plain strings, it stores the file's input widget and its
 * FileState as object attributes.
 */
package com.cyvaro.extension.client.data;

import com.cyvaro.extension.client.mvp.widget.FileUploadInput;
import com.cyvaro.extension.client.sgwtext.FileState;
import com.smartgwt.client.widgets.grid.ListGridRecord;

/**
 * The FileUploadRecord is a structure that is used to maintain pertinent file and form
 * information for the upload process.
 *
 */
public class FileUploadRecord extends ListGridRecord {

   //------------------------------------------------------------------------------------
   // Static Data
   //------------------------------------------------------------------------------------
   public static final String   ID                         = "id";
   /**
    * Each key is the attribute name used by one accessor pair below, and code reading attributes
    * by literal name must use exactly the same text.
    */
   public static final String   FILENAME                   = "filename";
   public static final String   FILE_TYPE                  = "fileType";
   public static final String   DESCRIPTION                = "description";
   public static final String   UPLOAD_STATUS              = "uploadStatus";
   public static final String   FORM_ELEMENT               = "formElement";
   public static final String   FILE_STATE                 = "fileState";
   public static final String   NOTE_REPOSITORY_IDENTIFIER = "noteRepositoryIdentifer";


   public FileUploadRecord() {
      super();
   }

   //------------------------------------------------------------------------------------
   // Attribute Data
   //------------------------------------------------------------------------------------
   public int getId() {
      // getAttributeAsInt yields an Integer that is unboxed here, so calling this on a fresh
      // record before setId fails with a NullPointerException.
      return getAttributeAsInt(ID);
   }

   public void setId(int id) {
      setAttribute(ID, id);
   }

   public String getFilename() {
      return getAttributeAsString(FILENAME);
   }

   public void setFilename(String filename) {
      setAttribute(FILENAME, filename);
   }

   public String getFileType() {
      return getAttributeAsString(FILE_TYPE);
   }

   public void setFileType(String fileType) {
      setAttribute(FILE_TYPE, fileType);
   }

   public String getDescription() {
      return getAttributeAsString(DESCRIPTION);
   }

   public void setDescription(String description) {
      setAttribute(DESCRIPTION, description);
   }

   public String getUploadStatus() {
      return getAttributeAsString(UPLOAD_STATUS);
   }

   public void setUploadStatus(String uploadStatus) {
      setAttribute(UPLOAD_STATUS, uploadStatus);
   }

   public FileUploadInput getFileUploadInput() {
      // The widget is stored as an opaque object attribute and cast back on read, so anything else
      // stored under FORM_ELEMENT makes this cast throw ClassCastException.
      return (FileUploadInput) getAttributeAsObject(FORM_ELEMENT);
   }

   public void setFileUploadInput(FileUploadInput fileUploadInput) {
      setAttribute(FORM_ELEMENT, fileUploadInput);
   }

   public FileState getFileState() {
      // Uses the same object-attribute round trip as the upload input, with the value cast back to
      // FileState on read.
      return (FileState) getAttributeAsObject(FILE_STATE);
   }

   public void setFileState(FileState fileState) {
      setAttribute(FILE_STATE, fileState);
   }

   public String getNoteRepositoryIdentifier() {
      // Reads the attribute stored under NOTE_REPOSITORY_IDENTIFIER, so callers must go through
      // this constant rather than a retyped key string.
      return getAttributeAsString(NOTE_REPOSITORY_IDENTIFIER);
   }

   public void setNoteRepositoryIdentifier(String noteRepositoryIdentifier) {
      setAttribute(NOTE_REPOSITORY_IDENTIFIER, noteRepositoryIdentifier);
   }
}
