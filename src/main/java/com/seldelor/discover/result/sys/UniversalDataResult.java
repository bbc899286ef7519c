/*
 * Carries collected output in one of four forms: inline text, a file with its size, a list of file
 * names, or a contents array, plus a tag that defaults to "default". Each non-default constructor
 * fills one form, and setContents can add contents at any time. toString reports the first
 * non-null form in the order text, file, file list, contents, formatting a localized message with
 * that form's length or size. getConvertorClassName returns one fixed converter class name as a
 * string.
 */
package com.seldelor.discover.result.sys;

import com.seldelor.discover.result.AbstractResult;
import com.seldelor.discover.util.InterMessageUtils;

import java.io.File;

/**
 * This class is the basic universal result class for all universal plugin.
 * 
 *
 */
public class UniversalDataResult extends AbstractResult {

    private String data_;
    private String[] contents_;
    private java.io.File file_;
    /**
     * Taken from the caller, not measured from the file.
     */
    private long fileSize_;
    private String tag_ = "default";
    private String[] files_;

    /**
     * The constructor, which set the collected data.
     * 
     * @param universalData
     *            the collected universal data.
     */
    public UniversalDataResult(String universalData) {
        data_ = universalData;
    }

    public UniversalDataResult(java.io.File collectedFile, long length) {
        file_ = collectedFile;
        fileSize_ = length;
    }

    public UniversalDataResult(String[] fleList) {
        files_ = fleList;
    }
    /**
     * The default constructor.
     */
    public UniversalDataResult() {
    }

    public void setContents(String[] contents) {
    	contents_ = contents;
    }
    
    public String[] getContents() {
    	return contents_;
    }
    /**
     * Get the collected universal data.
     * 
     * @return the collected universal data.
     */
    public String getData() {
        return data_;
    }

    public java.io.File getFile() {
        return file_;
    }

    public String[] getFiles() {
        return files_;
    }

    public long getFileSize() {
        return fileSize_;
    }

    public String getTag() {
        return tag_;
    }

    public void setTag(String tag) {
        tag_ = tag;
    }

    /**
     * Precedence decides the message: a result built from "abc" reports length 3 even if contents
     * were set later.
     */
    public String toString() {
        if (data_ != null)
            return InterMessageUtils.getFormattedResultUIString("UniversalDataResult.R.0", new Object[] { data_.length() });
        else if (file_ != null)
            return InterMessageUtils.getFormattedResultUIString("UniversalDataResult.R.1", new Object[] { fileSize_ });
        else if (files_ != null)
            return InterMessageUtils.getFormattedResultUIString("UniversalDataResult.R.3", new Object[] { files_.length });
        else if (contents_ != null)
            return InterMessageUtils.getFormattedResultUIString("UniversalDataResult.R.3", new Object[] { contents_.length });
        else
            return InterMessageUtils.getResultUIString("UniversalDataResult.R.2");
    }

    /**
     * Returns the same fully qualified name for every instance, whichever form it holds.
     */
    public String getConvertorClassName() {
        return "com.ibm.cdb.discover.convertor.net.ciscoworks.DataToUDSConvertor";
    }
}
