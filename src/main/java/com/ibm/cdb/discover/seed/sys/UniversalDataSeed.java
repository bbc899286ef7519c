package com.ibm.cdb.discover.seed.sys;

import com.ibm.cdb.discover.seed.Seed;

/**
 * Universal data to turn into model objects: a text, or the path of a file holding it.
 */
public class UniversalDataSeed extends Seed {
	private static final long serialVersionUID = 1L;
	private String tag_ = "default";
	private String file_;
	private String text_;

	public UniversalDataSeed(String text) {
		text_ = text;
	}

	public String getTag() {
		return tag_;
	}

	public void setTag(String tag) {
		tag_ = tag;
	}

	public String getFile() {
		return file_;
	}

	public void setFile(String file) {
		file_ = file;
	}

	public String getText() {
		return text_;
	}
}
