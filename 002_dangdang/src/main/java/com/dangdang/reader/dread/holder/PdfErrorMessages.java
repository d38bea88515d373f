/*
 * Maps a PDF error code to a string resource id: -1 gives fileerror_openfailed, while 2001 and
 * every other code give parser_pdf_error.
 */
package com.dangdang.reader.dread.holder;

import com.dangdang.reader.lib.R;

public final class PdfErrorMessages {

	public static int getPdfErrorMsg(int error) {
		int msgId = R.string.parser_pdf_error;
		switch (error) {
		case 2001:
			msgId = R.string.parser_pdf_error;
			break;
		case -1:
			msgId = R.string.fileerror_openfailed;
			break;
		default:
			msgId = R.string.parser_pdf_error;
			break;
		}
		return msgId;
	}
}
