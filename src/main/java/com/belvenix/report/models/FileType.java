/*
 * Kinds of attached file; Report.fileType holds one of these values.
 */
package com.belvenix.report.models;

public enum FileType {
	Image, Word, Excel, Ppt, Pdf, Txt, Other, Video, Audio
}
