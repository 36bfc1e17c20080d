package pachet;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JTable;

/**
 * Builds the member record (fișa de membru) for one table row, with or without the order number
 * and the photo, and draws the pages that the register variants (_pdf2 to _pdf6) share: page 1 personal
 * data, page 2 the spouse, page 3 the children, page 4 the children past the tenth. The schema
 * name cannot be bound as a parameter, so its backticks are escaped.
 */
public class Registre_Persoane_pdf
{

public Connection con10;
public ResultSet rs10;
public Statement stmt10;
public CalePartitie partitia;
public boolean conditieNrMembru; // true: the order number (column 72) is written on page 1
public boolean model;            // true: blank record, nothing is read from the table or the database
public String numePrenumeS="",religiaS="",frecventaS="",fisaSot="",nrCopii="";
public int nr_Copii,nr_Copii2;
public ArrayList<String[]> copii=new ArrayList<String[]>();

// Page 1 labels and the persons-table columns they are read from.
public static final String[] ETICHETE1={"Numele","Prenumele","Data naşterii","Locul naşterii","Sexul","C.N.P.","Starea civilă","Tata","Mama",
	"Localitatea","Strada","Numărul","Blocul","Scara","Etaj","Apartamentul","Judeţul","Telefon fix","Telefon mobil","Locul de muncă",
	"Data botezului","Botezat(ă) de slujitor","Botezat(ă) în biserica","Membru(ă) din data","Modalitatea prin care a devenit membru(ă)"};
public static final int[] COLOANE1={1,2,3,4,5,15,10,11,12,27,28,29,30,31,32,33,35,6,7,20,54,55,56,57,58};

//-----------------------------------------------------------------------------------------------------

/**
 * Writes pdf/registre_persoane.pdf for row Rind and opens it. numar adds the order number, poza the
 * photo box with the person's Fotografie. optional, the church's display name, is not used: every
 * lookup needs the database name biserica. Any exception goes to the caller.
 */
public void Imprima_pdf(JTable tabel,String biserica,String optional,int Rind,boolean numar,boolean poza,String cult,String decrypt1,String decrypt2) throws Exception {

	conditieNrMembru=numar;
	numePrenumeS=religiaS=frecventaS=fisaSot=nrCopii="";
	partitia = new CalePartitie();
	partitia.Partitia();
	String cale=partitia.Partitia1+"/.Evidenta_biserici/";
	BaseFont bf = BaseFont.createFont(cale+"librarii/times.ttf","Identity-H",true);
	BaseFont bf2 = BaseFont.createFont(cale+"librarii/timesbd.ttf","Identity-H",true);
	Document document=new Document(PageSize.A4);
	PdfWriter writer=PdfWriter.getInstance(document,new FileOutputStream(cale+"pdf/registre_persoane.pdf"));
	document.open();
	PdfContentByte cb = writer.getDirectContent();

	// Five 40 x 30 boxes for the number (x 360 to 560), the box of the rotated label and the photo box.
	cb.setLineWidth(1f);
	for (int x=400;x<560;x+=40){
		cb.moveTo(x, 800);
		cb.lineTo(x, 770);
	}
	cb.rectangle(360, 770, 200, 30);
	cb.rectangle(35, 570, 35, 190);
	if (poza) cb.rectangle(130, 630, 100, 130);
	cb.stroke();

	cb.beginText();
	cb.setFontAndSize(bf, 14);
	cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "Nr.", 370, 780, 0);
	cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "Acest număr se completează", 380, 755, 0);
	cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "de către secretarul bisericii", 385, 740, 0);
	cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "Fişa de membru nr.", 57, 600, 90);
	cb.setFontAndSize(bf2, 23);
	cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "FIȘA DE MEMBRU", 360, 810, 0);
	cb.endText();

	// The church's header, drawn by FieldCell in a borderless 250 x 60 cell placed at (70, 830).
	PdfPTable table = new PdfPTable(1);
	table.setTotalWidth(250);
	PdfPCell cell = new PdfPCell();
	cell.setCellEvent(new FieldCell(document,writer,bf,cult));
	cell.setFixedHeight(60);
	cell.setBorder(Rectangle.NO_BORDER);
	table.addCell(cell);
	table.writeSelectedRows(0, -1, 70, 830, cb);

	if (poza && !model){
		String foto=new Persoane_pdf().caleFoto(biserica,tabel.getValueAt(Rind,72).toString());
		if (!foto.equals("")){
			Image imagine=Image.getInstance(foto);
			imagine.scaleToFit(100, 130);
			imagine.setAbsolutePosition(130, 630);
			cb.addImage(imagine);
		}
	}

	Pagina(cb,bf,bf2,"D A T E   P E R S O N A L E","1");
	Inserare_Date1(cb,tabel,Rind,bf,writer);
	document.newPage();
	if (!model && tabel.getValueAt(Rind,10).toString().equals("căsătorit(ă)")){
		ObtineFamilie(biserica,decrypt1,decrypt2,tabel.getValueAt(Rind,71).toString(),tabel.getValueAt(Rind,5).toString());
	}
	Inserare_Date2(cb,tabel,Rind,bf,writer,decrypt1,decrypt2,biserica,bf2);
	document.newPage();
	if (!model){
		ObtineCopil(biserica,decrypt1,decrypt2,tabel.getValueAt(Rind,71).toString());
	}
	Inserare_Date3(cb,tabel,Rind,bf,writer,decrypt1,decrypt2,biserica,bf2);
	if (nr_Copii>10){
		document.newPage();
		Inserare_Date4(cb,tabel,Rind,bf,writer,decrypt1,decrypt2,biserica,bf2,nr_Copii2);
	}
	document.close();

	Desktop.getDesktop().open(new File(cale+"pdf/registre_persoane.pdf"));
}

/**
 * Frame (440 x 540), title rotated upward just left of it and page number; shared by every page.
 */
public void Pagina(PdfContentByte cb,BaseFont bf,BaseFont bf2,String titlu,String pag){
	cb.setLineWidth(1f);
	cb.rectangle(120, 80, 440, 540);
	cb.stroke();
	cb.beginText();
	cb.setFontAndSize(bf2, 40);
	cb.showTextAligned(PdfContentByte.ALIGN_LEFT, titlu, 110, 100, 90);
	cb.setFontAndSize(bf, 14);
	cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "pag", 45, 805, 0);
	cb.setFontAndSize(bf2, 35);
	cb.showTextAligned(PdfContentByte.ALIGN_LEFT, pag, 45, 770, 0);
	cb.endText();
}

/**
 * One line "label value" inside the frame; in a model the value is left blank.
 */
public void Rand(PdfContentByte cb,BaseFont bf,String eticheta,Object valoare,float y){
	cb.beginText();
	cb.setFontAndSize(bf, 11);
	cb.showTextAligned(PdfContentByte.ALIGN_LEFT, eticheta+":", 130, y, 0);
	cb.showTextAligned(PdfContentByte.ALIGN_LEFT, model || valoare==null ? "" : valoare.toString(), 340, y, 0);
	cb.endText();
}

/**
 * Page 1 data: the labelled columns of the row and, when conditieNrMembru holds, the order number.
 */
public void Inserare_Date1(PdfContentByte cb,JTable tabel,int Rind,BaseFont bf,PdfWriter writer){
	for (int i=0;i<COLOANE1.length;i++){
		Rand(cb,bf,ETICHETE1[i],model ? null : tabel.getValueAt(Rind,COLOANE1[i]),600-i*20);
	}
	if (conditieNrMembru && !model){
		String nr=tabel.getValueAt(Rind,72).toString();
		cb.beginText();
		cb.setFontAndSize(bf, 16);
		cb.showTextAligned(PdfContentByte.ALIGN_LEFT, nr, 410, 778, 0);
		cb.showTextAligned(PdfContentByte.ALIGN_LEFT, nr, 57, 722, 90);
		cb.endText();
	}
}

/**
 * Page 2: the spouse, from the fields ObtineFamilie filled.
 */
public void Inserare_Date2(PdfContentByte cb,JTable tabel,int Rind,BaseFont bf,PdfWriter writer,String decrypt1,String decrypt2,String biserica2,BaseFont bf2){
	Pagina(cb,bf,bf2,"S O Ț / S O Ț I E","2");
	Rand(cb,bf,"Starea civilă",model ? null : tabel.getValueAt(Rind,10),600);
	Rand(cb,bf,"Numele și prenumele soțului / soției",numePrenumeS,580);
	Rand(cb,bf,"Religia",religiaS,560);
	Rand(cb,bf,"Frecventează biserica",frecventaS,540);
	Rand(cb,bf,"Numărul fişei de membru",fisaSot,520);
	Rand(cb,bf,"Numărul copiilor",nrCopii,500);
}

/**
 * Page 3: the first ten children.
 */
public void Inserare_Date3(PdfContentByte cb,JTable tabel,int Rind,BaseFont bf,PdfWriter writer,String decrypt1,String decrypt2,String biserica2,BaseFont bf2){
	Copii(cb,bf,bf2,"3",0,Math.min(nr_Copii,10));
}

/**
 * Page 4: the nr_Copii2 children past the tenth.
 */
public void Inserare_Date4(PdfContentByte cb,JTable tabel,int Rind,BaseFont bf,PdfWriter writer,String decrypt1,String decrypt2,String biserica2,BaseFont bf2,int nr_Copii2){
	Copii(cb,bf,bf2,"4",10,10+nr_Copii2);
}

/**
 * A children page: header row, then children de_la to pana_la - 1 of copii, one line each.
 */
public void Copii(PdfContentByte cb,BaseFont bf,BaseFont bf2,String pag,int de_la,int pana_la){
	Pagina(cb,bf,bf2,"C O P I I",pag);
	float[] x={130,160,380,470};
	String[] cap={"Nr.","Numele și prenumele","Data naşterii","Membru"};
	cb.beginText();
	cb.setFontAndSize(bf2, 12);
	for (int j=0;j<4;j++) cb.showTextAligned(PdfContentByte.ALIGN_LEFT, cap[j], x[j], 600, 0);
	cb.setFontAndSize(bf, 12);
	for (int i=de_la;i<pana_la;i++){
		float y=575-(i-de_la)*20;
		cb.showTextAligned(PdfContentByte.ALIGN_LEFT, (i+1)+".", x[0], y, 0);
		for (int j=0;j<3;j++) cb.showTextAligned(PdfContentByte.ALIGN_LEFT, copii.get(i)[j], x[j+1], y, 0);
	}
	cb.endText();
}

/**
 * Opens con10 and runs one query with one parameter; the caller closes con10.
 */
public ResultSet Interogare(String sql,String decrypt1,String decrypt2,String valoare) throws Exception{
	Class.forName("com.mysql.jdbc.Driver");
	con10=DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
	PreparedStatement ps=con10.prepareStatement(sql);
	ps.setString(1, valoare);
	stmt10=ps;
	rs10=ps.executeQuery();
	return rs10;
}

/**
 * Fills the spouse fields from family indexFamilie: a man's spouse is the wife, a woman's the husband.
 * A spouse who is a member (member number not 0) is named by that person's record.
 */
public void ObtineFamilie(String biserica,String decrypt1,String decrypt2,String indexFamilie,String sexul) throws Exception{
	ResultSet rs=Interogare("SELECT `Nume Familie`, `Prenume so\u0163 so\u0163ie`, `Religie So\u0163`, `So\u0163ul frecventeaz\u0103 biserica`, `Num\u0103rul fi\u015fei de membru a so\u0163ului`,"
			+" `Religie So\u0163ie`, `So\u0163ia frecventeaz\u0103 biserica`, `Num\u0103rul fi\u015fei de membru a so\u0163iei`, `Nr. Copii` FROM `"+biserica.replace("`","``")+"`.`Familii` WHERE `index` = ?",decrypt1,decrypt2,indexFamilie);
	int k=sexul.equals("bărbat") ? 6 : 3;
	while (rs.next()){
		numePrenumeS=rs.getString(1)+" "+rs.getString(2);
		religiaS=rs.getString(k);
		frecventaS=rs.getString(k+1);
		fisaSot=rs.getString(k+2);
		nrCopii=rs.getString(9);
		if (!fisaSot.equals("0")){
			Persoane sot=new Persoane();
			sot.name=biserica;
			sot.decrypt1=decrypt1;
			sot.decrypt2=decrypt2;
			numePrenumeS=sot.ObtineSotSotie1(fisaSot);
		}
	}
	con10.close();
}

/**
 * Reads the children of family indexFamilie into copii; nr_Copii counts them, nr_Copii2 those past the tenth.
 */
public void ObtineCopil(String biserica,String decrypt1,String decrypt2,String indexFamilie) throws Exception{
	ResultSet rs=Interogare("SELECT CONCAT(`Numele Copilului`,' ',`Prenumele Copilului`), DATE_FORMAT(`Data Na\u015fterii a Copilului`,'%d.%m.%Y'), `Membru \u00een biseric\u0103`"
			+" FROM `"+biserica.replace("`","``")+"`.`Nume Copii` WHERE `index_familie` = ? ORDER BY `Prenumele Copilului` ASC",decrypt1,decrypt2,indexFamilie);
	copii=new ArrayList<String[]>();
	while (rs.next()){
		copii.add(new String[]{rs.getString(1),rs.getString(2),rs.getString(3)});
	}
	con10.close();
	nr_Copii=copii.size();
	nr_Copii2=nr_Copii-10;
}

}
