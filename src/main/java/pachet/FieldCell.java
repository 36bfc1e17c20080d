package pachet;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPCellEvent;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * Cell event that writes the church's header (cult) centred inside the cell it is attached to;
 * lines that do not fit the cell's height are left out.
 */
public class FieldCell implements PdfPCellEvent {

public Document document;
public PdfWriter writer;
public BaseFont bf;
public String cult;

public FieldCell(Document document, PdfWriter writer, BaseFont bf, String cult) {
	this.document=document;
	this.writer=writer;
	this.bf=bf;
	this.cult=cult;
}

public void cellLayout(PdfPCell cell, Rectangle position, PdfContentByte[] canvases) {
	ColumnText ct = new ColumnText(canvases[PdfPTable.TEXTCANVAS]);
	ct.setSimpleColumn(new Phrase(cult, new Font(bf, 14)), position.getLeft(), position.getBottom(), position.getRight(), position.getTop(), 16, Element.ALIGN_CENTER);
	try {
		ct.go();
	} catch (Exception e) {
		System.err.println("Exception: " + e.getMessage());
	}
}

}
