/*
 * Saves the edits made to one person's record in a form back into the `Persoane` table of a MySQL
 * schema named after the church, and keeps the matching `Familii` row and spouse links in step.
 * Persoane2 drives the work: it reads and decrypts the database credentials, sets the person's
 * index and replaces the photo if a new one was chosen. It then issues one Rutina_Update1 call per
 * column. When a spouse name is filled in, it calls one of Rutina_Update2 to Rutina_Update5 to
 * update or create the family row, with Execut_selectie run first for a spouse picked from the
 * list. The methods share state through fields: Persoane2 must set decrypt1, decrypt2 and
 * index_Pers before the other methods run, format_Converter leaves its output in f, and
 * Execut_selectie fills the spouse fields that Rutina_Update2 and Rutina_Update3 read.
 */
package pachet;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

/**
 * Class.newInstance, used throughout to load the MySQL driver, is deprecated, and this annotation
 * keeps those uses from raising warnings.
 */
@SuppressWarnings({"deprecation", "deprecation"})		

public class Persoane_Modifica_mysql {
	public int comx;
	public JDialog fereastrax;
	public JButton Adaugax;
	public JPanel controls2, controls3, controls4;
	public JScrollPane scrollPane,scrollPane1;
	public File descx;
	// user1 and pass1 hold the two encrypted lines of the credentials file; decrypt1 and decrypt2
	// hold their decrypted forms and are the user name and password of every connection opened
	// below.
	public String user1, pass1, decrypt2, decrypt1;
	public Statement stmt,stmt6,stmt6y,stmt6v,stmt7,stmt8,stmt8xyz;
	public ResultSet rs,rs6,rs6y,rs6v,rs7,rs8,rs8xyz;		
	// Connection, statement and result-set fields are reassigned by each database method on every
	// call; con6v and con6y are each reused by several methods, each of which opens its own
	// connection into them.
	public Connection con1,con6,con6y,con6v,con7,con8;
	// rezultatIndexxyz is recomputed by each Rutina_Update2 to Rutina_Update5 call as the highest
	// `Familii` index plus one, the index a newly inserted family row receives.
	public int rezultatIndexx,rezultatIndexxyz;
	public String rezultat2, calePozax;
	public BufferedImage imagex;
	// f is the shared output of format_Converter, and every conversion overwrites it, so callers
	// use or copy it before the next conversion; comb holds the latest value, as text, about to be
	// written by Rutina_Update1.
	public String f, comb, Numev, Prenumev;
	// Sexulv, Varstav and index_sotv, together with Numev and Prenumev above, are filled by
	// Execut_selectie from the `Selectii` table and describe the spouse picked in the form;
	// Rutina_Update2 and Rutina_Update3 read them.
	public int Sexulv, Varstav, index_sotv, i;
	// index_Pers is the `Persoane.index` of the person being edited, as text; every per-column
	// update and every family link targets it.
	public String DataNastereSot, indexMembruSot, NumePrenumeSot, dataServiciuCivil, dataServiciuReligios, index_Pers;
	public int index_Pers2;
	public Persoane_Adauga Ad;
	// partitia supplies Partitia1, the base folder under which the credentials file and the image
	// folders live; Persoane2 sets it before anything else.
	public CalePartitie partitia;
	// mesajul primei actualizari esuate a lui Persoane2 (null cand toate au reusit)
	public String eroare;
	
	// Form values arrive by fixed position, so casutex needs at least 63 entries and combo at
	// least 12, and each index below maps to one column. index_membru is the person's row index,
	// and index_familii names the family row, where "0" means the person has no family row yet.
	public void Persoane2 (JLabel[] denumiri1,JTextField[] casutex,JLabel[] denumiri2,JComboBox[] combo,File file3,String computerName, String numePoza1, String Numebiserica, 
					String numePrenumeSot, JLabel sot_sotie, String Numele, String Prenumele, String calePoza, String index_membru, String index_familii, TableModel model, int rowIndex1){ 
		try {
			partitia =new CalePartitie();
			// Partitia must run before Partitia1 is read to build the credentials path below.
			partitia.Partitia();
			
			index_Pers=index_membru;
			// index_membru must be numeric: parseInt throws NumberFormatException, which this
			// block does not catch, so Persoane2 would then end before any update.
			index_Pers2=Integer.parseInt(index_Pers);
			
			// The credentials file holds the encrypted user name on its first line and the
			// password on its second; a missing file raises an IOException that is swallowed here.
			BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1+"/.Evidenta_biserici/mysql_user"));
			user1 = in.readLine().toString();
			pass1 = in.readLine().toString();
			in.close();
			}catch(IOException ec){}
		
		try {
			
			// If decryption or the driver load throws, the catch below only prints the message;
			// the photo steps are then skipped, while all column updates still run.
			decrypt1 = SimpleStringCipher.decrypt(user1);
		    decrypt2 = SimpleStringCipher.decrypt(pass1);
		
		Class.forName("com.mysql.jdbc.Driver").newInstance();
		
		// Each church keeps its photos in its own folder named after the church; mkdir creates
		// only that last folder, so the `imagini` parent must already exist.
		File dir = new File(partitia.Partitia1+"/.Evidenta_biserici/imagini/"+Numebiserica);
		boolean success = dir.exists();
		if (!success){
			String strDirectoy=partitia.Partitia1+"/.Evidenta_biserici/imagini/"+Numebiserica;
			new File(strDirectoy).mkdir();}
		
		// Starts from the path already stored in the row, so that the `Fotografie` column is
		// rewritten unchanged when no new photo was chosen.
		calePozax=Fotografie(Numebiserica,index_Pers);
		// a photo chosen in the dialog replaces the stored one
		if(!numePoza1.equals("")){
			
			// Prefixing the person's index keeps file names apart between persons, e.g. index 12
			// and "poza.jpg" give "12poza.jpg".
			numePoza1=index_Pers+numePoza1;
			String calePozax2=file3.getAbsolutePath();
			calePozax=partitia.Partitia1+"/.Evidenta_biserici/imagini/"+Numebiserica+"/"+numePoza1;
			descx = new File(calePozax);
			
			// The chosen file is scaled to fit within 285 by 250 pixels and written as PNG at the
			// new path, which then goes into the `Fotografie` column whatever extension the name
			// carries.
			Copiaza_S_Poza(calePozax2, calePozax, 285, 250);}
		}
		catch (Exception e) 
		{
		  // Errors in this block are only printed and never reach eroare, so the caller sees no
		  // failure for the credentials or photo steps.
		  System.err.println("Exception: " + e.getMessage());	
		}
		
		//modificare nume
		Rutina_Update1(Numebiserica,casutex[0].getText().toString(),"Nume");
		Rutina_Update1(Numebiserica,casutex[1].getText().toString(),"Prenume");
		
		//modificare data nasterii a persoanei
		f=casutex[2].getText().toString();
		// format_Converter reads the date by position and leaves yyyy-MM-dd in f, e.g.
		// "05.03.1980" becomes "1980-03-05"; text shorter than 10 characters makes substring
		// throw, and since this call is not inside a try, Persoane2 ends here.
		format_Converter(f);
		Rutina_Update1(Numebiserica,f,"Data Na\u015fterii");
		
		//modificare locul nasterii persoanei
		Rutina_Update1(Numebiserica,casutex[3].getText().toString(),"Locul Na\u015fterii");
		
		//modificare atribut C.N.P.
		Rutina_Update1(Numebiserica,casutex[4].getText().toString(),"C.N.P.");
				
		//modificare atribut C.I.Seria
		Rutina_Update1(Numebiserica,casutex[5].getText().toString(),"C.I. (B.I.) Seria");
				
		//modificare atribut C.I. Numarul
		Rutina_Update1(Numebiserica,casutex[6].getText().toString(),"C.I. (B.I.) Num\u0103rul");
				
		
		//modificare atribut Sex
		int com = combo[0].getSelectedIndex()-1;
	    // Choice combos are stored as the selected index minus one: index 1 gives "0", index 2
	    // gives "1", index 0 gives "-1"; comb keeps this Sexul value for the spouse branches
	    // below.
	    comb=Integer.toString(com);
	    Rutina_Update1(Numebiserica,comb,"Sexul");
		
		//modificare Fotografie
		Rutina_Update1(Numebiserica,calePozax,"Fotografie");
		
		//modificare atribut Localitatea
		Rutina_Update1(Numebiserica,casutex[7].getText().toString(),"Localitatea");
				
		//modificare atribut Strada
		Rutina_Update1(Numebiserica,casutex[8].getText().toString(),"Strada");
				
		//modificare atribut Numarul casei
		Rutina_Update1(Numebiserica,casutex[9].getText().toString(),"Num\u0103rul");
				
		//modificare atribut Bloc
		Rutina_Update1(Numebiserica,casutex[10].getText().toString(),"Bloc");
				
		//modificare atribut scara
		Rutina_Update1(Numebiserica,casutex[11].getText().toString(),"Scara");
		
		//modificare atribut etajul
		Rutina_Update1(Numebiserica,casutex[12].getText().toString(),"Etaj");
		
		//modificare atribut nr. Apartament
		Rutina_Update1(Numebiserica,casutex[13].getText().toString(),"Nr. Apartament");
		
		//modificare atribut zona
		Rutina_Update1(Numebiserica,casutex[14].getText().toString(),"Zona");
				
		//modificare atribut cartier
		Rutina_Update1(Numebiserica,casutex[15].getText().toString(),"Cartier");
		
		//modificare atribut judet
		Rutina_Update1(Numebiserica,casutex[16].getText().toString(),"Jude\u0163ul");
		
		//modificare atribut mama
		Rutina_Update1(Numebiserica,casutex[17].getText().toString(),"Mama");
		
		//modificare atribut tata
		Rutina_Update1(Numebiserica,casutex[18].getText().toString(),"Tata");
		
		//modificare atribut telefon fix
		Rutina_Update1(Numebiserica,casutex[19].getText().toString(),"Telefon Fix");
		
		//modificare atribut telefon mobil
		Rutina_Update1(Numebiserica,casutex[20].getText().toString(),"Telefon Mobil");
		
		//modificare atribut detalii
		Rutina_Update1(Numebiserica,casutex[21].getText().toString(),"Detalii");
		
		
		
		// A spouse name equal to the sot_sotie label text means the spouse was picked from the
		// member list, so both persons have member records; the Sexul value "0" or "1" in comb
		// then decides which side of the family row the edited person takes.
		if((casutex[22].getText().toString().equals(sot_sotie.getText().toString()))&&(!casutex[22].getText().toString().equals(""))){	
			
			// With Sexul "0", Rutina_Update3 stores the edited person in the wife columns and the
			// picked member in the husband columns; Execut_selectie must run first because it
			// loads that member's name, age and index into the fields Rutina_Update3 reads, and it
			// also clears the selection row.
			if(comb.equals("0")){
				//sterge optiunea din tabela selectii numai in cazurile in care bifam sot/sotie din lista din casuta familie
				
				Execut_selectie(Numebiserica);
				
				// The attendance choice is passed as the combo's item text, not its index.
				String comb1=(String) combo[1].getSelectedItem();
				//linia de mai jos ne ajuta in cazul in care modificam din Persoane o femeie, modificam si familia	
				System.out.println("aceasta linie se executa combbb 0.............");
				// Arguments by position: birth date casutex[2], combo[1] text as frecventa,
				// casutex[25] as Cult_sot, casutex[23] and casutex[24] as the civil and religious
				// dates, casutex[22] as the full spouse name, the family index, casutex[26] and
				// casutex[62] as casute.
				Rutina_Update3(Numebiserica, casutex[2].getText().toString(),comb1,casutex[25].getText().toString(),casutex[23].getText().toString(),casutex[24].getText().toString(),casutex[22].getText().toString(),index_familii,casutex[26].getText().toString(),casutex[62].getText().toString());
		}
			
		
			// With Sexul "1", Rutina_Update2 mirrors the case above: the edited person fills the
			// husband columns and the picked member the wife columns.
			if(comb.equals("1")){
				//sterge optiunea din tabela selectii numai in cazurile in care bifam sot/sotie din lista din casuta familie
				Execut_selectie(Numebiserica);
				
				String comb2=(String) combo[1].getSelectedItem();
				//linia de mai jos ne ajuta in cazul in care modificam din Persoane un barbat, modificam si familia	
				System.out.println("aceasta linie se executa combbbb 1.............");
				Rutina_Update2(Numebiserica,casutex[0].getText().toString(),casutex[2].getText().toString(),comb2,casutex[25].getText().toString(),casutex[23].getText().toString(),casutex[24].getText().toString(),casutex[22].getText().toString(),index_familii,casutex[26].getText().toString(),casutex[62].getText().toString());
		}
			
}
		//cazul in care sotul/sotia nu are fisa de membru
		if((!casutex[22].getText().toString().equals(sot_sotie.getText().toString()))&&(!casutex[22].getText().toString().equals(""))){
			
			// Without a member record for the spouse, the family row stores '0' as that spouse's
			// membership index and computes the spouse's age from casutex[26]; Sexul "0" uses
			// Rutina_Update5, which puts the edited person on the wife side.
			if(comb.equals("0")){
				
				String comb1=(String) combo[1].getSelectedItem();
				
				Rutina_Update5(Numebiserica, casutex[0].getText().toString(),casutex[2].getText().toString(),comb1,casutex[25].getText().toString(),casutex[23].getText().toString(),casutex[24].getText().toString(),casutex[26].getText().toString(),casutex[22].getText().toString(),index_familii,casutex[26].getText().toString(),casutex[26].getText().toString(),casutex[62].getText().toString());
		}
		
		
			// Sexul "1" uses Rutina_Update4, which puts the edited person on the husband side and
			// the non-member spouse on the wife side.
			if(comb.equals("1")){
				
				String comb2=(String) combo[1].getSelectedItem();
			
				Rutina_Update4(Numebiserica, casutex[0].getText().toString(),casutex[2].getText().toString(),comb2,casutex[25].getText().toString(),casutex[23].getText().toString(),casutex[24].getText().toString(),casutex[26].getText().toString(),casutex[22].getText().toString(),index_familii,casutex[26].getText().toString(),casutex[26].getText().toString(),casutex[62].getText().toString());
			}
					 
}
		
		//modificare atribut index ocupatii
	    com = Obtine_Index("Tabel_Ocupatii",combo[2].getSelectedItem().toString(),"Ocupa\u0163ii", Numebiserica);
		// Obtine_Index returns 0 when the chosen text matches no row or the lookup fails, so the
		// column then gets "0".
		comb=Integer.toString(com);
		Rutina_Update1(Numebiserica,comb,"index_Ocupa\u0163ii");

		
		//modificare atribut Locul de munca
		if (!casutex[27].getText().toString().equals("")){
			// Optional text columns get "-" when their box is empty rather than an empty string.
			Rutina_Update1(Numebiserica,casutex[27].getText().toString(),"Locul de munc\u0103");}
		else {Rutina_Update1(Numebiserica,"-","Locul de munc\u0103");}
		
		
		//modificare atribut Orar de Munca(Schimb) *
		if (!casutex[28].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[28].getText().toString(),"Orar de munc\u0103(schimb I, II, III)");}
		else {Rutina_Update1(Numebiserica,"-","Orar de munc\u0103(schimb I, II, III)");}
		
		//modificare atribut Venit lunar
		if (!casutex[29].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[29].getText().toString(),"Venit lunar");}
		else {Rutina_Update1(Numebiserica,"-","Venit lunar");}
		
		//modificare atribut Terenuri detinute
		if (!casutex[30].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[30].getText().toString(),"Terenuri de\u0163inute");}
		else {Rutina_Update1(Numebiserica,"-","Terenuri de\u0163inute");}
		
		//modificare atribut proprietati 
		com = Obtine_Index("Proprietati_Persoane",combo[3].getSelectedItem().toString(),"Propriet\u0103\u0163i", Numebiserica);
		comb=Integer.toString(com);
		Rutina_Update1(Numebiserica,comb,"index_Propriet\u0103\u0163i");
		
		
		//modificare atribut starea financiara
		Rutina_Update1(Numebiserica,casutex[31].getText().toString(),"Starea financiar\u0103");
			
		
		//modificare atribut rude de graf I nemantuite
		if (!casutex[32].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[32].getText().toString(),"Rude grad I Nem\u00e2ntuite");}
		else {Rutina_Update1(Numebiserica,"-","Rude grad I Nem\u00e2ntuite");}
		
		//modificare atribut permis auto
		com = combo[4].getSelectedIndex()-1;
		// Same index-minus-one rule as Sexul; this comb value controls the three licence columns
		// below.
		comb=Integer.toString(com);
		Rutina_Update1(Numebiserica,comb,"Posesor autoturism");
		
		//modificare atribut tip autovehicul
		if(!casutex[33].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[33].getText().toString(),"Tip autoturism");}
		// This check runs after the text write, so a "0" value ends with "-" in the column even if
		// a type was typed; an empty box with any other value leaves the column's old content.
		if(comb.equals("0")){
			Rutina_Update1(Numebiserica,"-","Tip autoturism");}
		
		//modificare atribut Numar permis auto
		if(!casutex[34].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[34].getText().toString(),"Num\u0103r permis auto");}
		if(comb.equals("0")){
			Rutina_Update1(Numebiserica,"-","Num\u0103r permis auto");}
		
		//modificare atribut Serie permis auto
		if(!casutex[35].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[35].getText().toString(),"Serie permis auto");}
		if(comb.equals("0")){
			Rutina_Update1(Numebiserica,"-","Serie permis auto");}
		
		//modificare atribut email
		if(!casutex[36].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[36].getText().toString(),"email");}
		else{Rutina_Update1(Numebiserica,"-","email");}
		
		//modificare atribut Alte meserii cunoscute
		if(!casutex[37].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[37].getText().toString(),"Alte meserii cunoscute");}
		else{Rutina_Update1(Numebiserica,"-","Alte meserii cunoscute");}
		
		//modificare atribut Limbi straine cunoscute 
		if (!casutex[38].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[38].getText().toString(),"Limbi str\u0103ine cunoscute");}
		else {Rutina_Update1(Numebiserica,"-","Limbi str\u0103ine cunoscute");}
		
		//modificare atribut Adus la Binecuvântare
		String comb2 = (String) combo[5].getSelectedItem();
	    // The selected item text itself is stored, not its index.
	    Rutina_Update1(Numebiserica,comb2,"Adus(\u0103) la Binecuv\u00e2ntare");

		
		//modificare atribut Data Binecuvântării
		if (!casutex[39].getText().toString().equals("")){
			f=casutex[39].getText().toString();
			format_Converter(f);
			Rutina_Update1(Numebiserica,f,"Data Binecuv\u00e2nt\u0103rii");}
		else {
			// An empty date box stores the fixed date "1800-01-01" rather than leaving the column
			// empty.
			Rutina_Update1(Numebiserica,"1800-01-01","Data Binecuv\u00e2nt\u0103rii");}
		
		//modificare atribut Transfer in biserica
		comb2 = (String) combo[6].getSelectedItem();
	    Rutina_Update1(Numebiserica,comb2,"Transfer \u00een biseric\u0103");

		
		//modificare atribut Data Transfer in biserica
		if (!casutex[40].getText().toString().equals("")){
			f=casutex[40].getText().toString();
			format_Converter(f);
			Rutina_Update1(Numebiserica,f,"Dat\u0103 transfer \u00een biseric\u0103");}
		else {Rutina_Update1(Numebiserica,"1800-01-01","Dat\u0103 transfer \u00een biseric\u0103");}
		
		//modificare atribut Caz Special Data
		if (!casutex[41].getText().toString().equals("")){
			f=casutex[41].getText().toString();
			format_Converter(f);
			Rutina_Update1(Numebiserica,f,"Caz Special Data");}
		else {
			Rutina_Update1(Numebiserica,"1800-01-01","Caz Special Data");}
		
		//modificare atribut Care este cazul Special
		if (!casutex[42].getText().toString().equals("")){
			// With an empty box this column is not written, so its previous content stays.
			Rutina_Update1(Numebiserica,casutex[42].getText().toString(),"Caz Special Detalii");}
		
		//modificare atribut Index Slujitori(*)
		if(!combo[7].getSelectedItem().toString().equals("ALEGE")){
		// A choice other than "ALEGE" is translated to its `Tabel_Slujitori` index; "ALEGE" stores
		// "0".
		System.out.println("se executa codul combo7");
	    com = Obtine_Index("Tabel_Slujitori",combo[7].getSelectedItem().toString(),"Slujitori", Numebiserica);
		comb=Integer.toString(com);
		Rutina_Update1(Numebiserica,comb,"index_Slujitori");
		}
		else {Rutina_Update1(Numebiserica,"0","index_Slujitori");}
	
		
		//modificare atribut Data Investirii Slujitor
		if (!casutex[43].getText().toString().equals("")){
			f=casutex[43].getText().toString();
			format_Converter(f);
			Rutina_Update1(Numebiserica,f,"Slujitor data investirii");}
		else {
			Rutina_Update1(Numebiserica,"1800-01-01","Slujitor data investirii");}
		
		//modificare atribut Index Grupuri
		if(combo[8].isEnabled()){
		com = Obtine_Index("Tabel_Grupuri",combo[8].getSelectedItem().toString(),"Grupuri", Numebiserica);
		comb=Integer.toString(com);
		Rutina_Update1(Numebiserica,comb,"index_Grupuri");}
		else {Rutina_Update1(Numebiserica,"0","index_Grupuri");}
		
		
		//modificare atribut data venirii in grup
		if (!casutex[44].getText().toString().equals("")){
			f=casutex[44].getText().toString();
			format_Converter(f);
			Rutina_Update1(Numebiserica,f,"Grupuri data venirii");}
		else {
			Rutina_Update1(Numebiserica,"1800-01-01","Grupuri data venirii");}
		
		//modificare atribut Botezat
		com = combo[9].getSelectedIndex()-1;
	    // Same index-minus-one rule as Sexul.
	    comb=Integer.toString(com);
		Rutina_Update1(Numebiserica,comb,"Botezat");
		
		//modificare atribut Data Botezului
		if (!casutex[45].getText().toString().equals("")){
			f=casutex[45].getText().toString();
			format_Converter(f);
			Rutina_Update1(Numebiserica,f,"Data botezului");}
		else {
			Rutina_Update1(Numebiserica,"1800-01-01","Data botezului");}
		
		//modificare atribut Botezat de
		if (!casutex[46].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[46].getText().toString(),"Botezat de Slujitor");}
		else {Rutina_Update1(Numebiserica,"-","Botezat de Slujitor");}
		
		//modificare atribut Biserica in care a fost botezat(a)
		if (!casutex[47].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[47].getText().toString(),"Botezat \u00een Biserica");}
		else {Rutina_Update1(Numebiserica,"-","Botezat \u00een Biserica");}
		
		//modificare atribut Data din care a devenit membru
		if (!casutex[48].getText().toString().equals("")){
			f=casutex[48].getText().toString();
			format_Converter(f);
			Rutina_Update1(Numebiserica,f,"Membru din Data");}
		else {
			Rutina_Update1(Numebiserica,"1800-01-01","Membru din Data");}
		
		//modificare atribut Modalitatea prin care a devenit membru al bisericii
		if (!casutex[49].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[49].getText().toString(),"Modalitatea prin care a devenit membru");}
		else {Rutina_Update1(Numebiserica,"-","Modalitatea prin care a devenit membru");}
		
		//modificare atribut Activitati in biserica
		if (!casutex[50].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[50].getText().toString(),"Activit\u0103\u0163i \u00een Biseric\u0103");}
		else {Rutina_Update1(Numebiserica,"-","Activit\u0103\u0163i \u00een Biseric\u0103");}
		
		//modificare atribut Observatii
		if (!casutex[51].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[51].getText().toString(),"Observa\u0163ii");}
		else {Rutina_Update1(Numebiserica,"-","Observa\u0163ii");}
		
		//modificare atribut Situații_Boală_Familie
		if (!casutex[60].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[60].getText().toString(),"Situa\u021bii_Boal\u0103_Familie");}
		else {Rutina_Update1(Numebiserica,"-","Situa\u021bii_Boal\u0103_Familie");}
		
		//modificare atribut Trans_Deplasare_Biserică
		if (!casutex[61].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[61].getText().toString(),"Trans_Deplasare_Biseric\u0103");}
		else {Rutina_Update1(Numebiserica,"-","Trans_Deplasare_Biseric\u0103");}
		
		//modificare atribut Persoane_Întreținere
		if (!casutex[62].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[62].getText().toString(),"persoane_\u00centre\u021binere");}
		else {Rutina_Update1(Numebiserica,"-","persoane_\u00centre\u021binere");}
		
		
		//modificare atribut Botezat cu Duhul Sfant
		if(combo[10].isEnabled()){
		// The two columns are written as a pair: the selected index minus one goes into the first,
		// and the second gets 1 when that value is 0 and the value minus one otherwise, e.g. index
		// 1 gives 0 and 1, index 2 gives 1 and 0.
		com = combo[10].getSelectedIndex()-1;
	    comb=Integer.toString(com);
		Rutina_Update1(Numebiserica,comb,"Botezat(\u0103) cu Duhul Sf\u00e2nt");
			if(com==0){
				com=com+1;
				comb=Integer.toString(com);
				Rutina_Update1(Numebiserica,comb,"Nebotezat(\u0103) cu Duhul Sf\u00e2nt");	
			}
			else{
				com=com-1;
				comb=Integer.toString(com);
				Rutina_Update1(Numebiserica,comb,"Nebotezat(\u0103) cu Duhul Sf\u00e2nt");
				}
		}
		
		// Runs after the block above, so an "ALEGE" selection replaces whatever it wrote with "1"
		// and "0", even when the combo is disabled.
		if(combo[10].getSelectedItem().toString().equals("ALEGE")){
			Rutina_Update1(Numebiserica,"1","Botezat(\u0103) cu Duhul Sf\u00e2nt");	
			Rutina_Update1(Numebiserica,"0","Nebotezat(\u0103) cu Duhul Sf\u00e2nt");
		}
		
		
		// modificare atribut Starea civila
		String comb2x = (String) combo[11].getSelectedItem();
	    Rutina_Update1(Numebiserica,comb2x,"Starea civil\u0103");
	    
	    		
		//modificare atribut Data Decesului
		if (!casutex[52].getText().toString().equals("")){
			f=casutex[52].getText().toString();
			format_Converter(f);
			Rutina_Update1(Numebiserica,f,"Data decesului");
	    
			// A filled death date also stores "0" in the alive column; an empty one stores the
			// fixed date and "1".
			Rutina_Update1(Numebiserica,"0","\u00cen via\u021b\u0103");}
		else {
			Rutina_Update1(Numebiserica,"1800-01-01","Data decesului");
			Rutina_Update1(Numebiserica,"1","\u00cen via\u021b\u0103");}
		
	    //modificare atribut Data Excluderii
		if (!casutex[58].getText().toString().equals("")){
			f=casutex[58].getText().toString();
			format_Converter(f);
			Rutina_Update1(Numebiserica,f,"Data excluderii");}
		else {
			Rutina_Update1(Numebiserica,"1800-01-01","Data excluderii");}
	    
	    //modificare atribut Motivul excluderii
		if (!casutex[59].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[59].getText().toString(),"Motivul excluderii");}
		else {Rutina_Update1(Numebiserica,"-","Motivul excluderii");}
	 
	    
		//modificare atribut Data Transfer din biserica
		if (!casutex[53].getText().toString().equals("")){
			f=casutex[53].getText().toString();
			format_Converter(f);
			Rutina_Update1(Numebiserica,f,"Dat\u0103 transfer din biseric\u0103");
			// The transfer-out text from casutex[54] is written only together with a date; without
			// a date the column gets an empty string, not "-".
			Rutina_Update1(Numebiserica,casutex[54].getText().toString(),"Transfer din biseric\u0103");}
		else {
			Rutina_Update1(Numebiserica,"1800-01-01","Dat\u0103 transfer din biseric\u0103");
			Rutina_Update1(Numebiserica,"","Transfer din biseric\u0103");}
		
		//modificare atribut Plecare temporara data
		if (!casutex[55].getText().toString().equals("")){
			f=casutex[55].getText().toString();
			format_Converter(f);
			Rutina_Update1(Numebiserica,f,"Plecare temporar\u0103 data");}
		else {
			Rutina_Update1(Numebiserica,"1800-01-01","Plecare temporar\u0103 data");}
		
		//modificare atribut Plecare temporara detalii
		if (!casutex[56].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[56].getText().toString(),"Plecare temporar\u0103 detalii");}
		else {Rutina_Update1(Numebiserica,"-","Plecare temporar\u0103 detalii");}
		
		//modificare atribut Plecare temporara adresa
		if (!casutex[57].getText().toString().equals("")){
			Rutina_Update1(Numebiserica,casutex[57].getText().toString(),"Plecare temporar\u0103 adresa");}
		else {Rutina_Update1(Numebiserica,"-","Plecare temporar\u0103 adresa");}
		
		}
	
	
	
	//Rutina_Update1(Numebiserica,String,String)(primul String reprezinta valoarea pe care vrem sa o actualizam, iar cel de-al doilea string reprezinta campul in care facem modificarea)
	public void Rutina_Update1(String Numebiserica,String valoare,String camp){
		try {
	        Class.forName("com.mysql.jdbc.Driver").newInstance();
	        con6 = null;
	        rs6 = null;
	        con6=DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
			
			// valoarea si indexul persoanei se trimit ca parametri
			PreparedStatement pst6=con6.prepareStatement("UPDATE `"+Numebiserica+"`.`Persoane`"+"SET `"+camp+"` = ?  WHERE `Persoane`.`index` = ?");
			pst6.setString(1,valoare);
			pst6.setString(2,index_Pers);
			pst6.executeUpdate();
			if(rs6!=null){rs6.close();}
			con6.close();}
	    catch (Exception e) 
	    {		
	    	// Only the first failure message is kept, so eroare tells the caller which update
	    	// failed first and later failures add nothing; a null message is stored as the text
	    	// "null".
	    	if (eroare == null) eroare = String.valueOf(e.getMessage());
	    }
	}
	
	
	//Rutina_Update2(String,String,String,String,String,String,String,String,String,String,String)(se actualizeaza fisa familiei daca se modifica sotul)
	public void Rutina_Update2 (String Numebiserica,String Nume, String data_Nastere, String frecventa,String Cult_sotie,String data_Civil,String data_Religios,String NumePrenume,String Index_familie,String Data_nastere,String casute){
		try {
	        Class.forName("com.mysql.jdbc.Driver").newInstance();
	        con6y = null;
	        rs6y = null;
	        con6y=DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
			stmt6y=con6y.createStatement();
			stmt8xyz = con6y.createStatement();
			// The highest index plus one gives the index for a new row: with indexes up to 41 the
			// new row gets 42, and with an empty table the loop never runs and the new row gets 1.
			rs8xyz = stmt8xyz.executeQuery("SELECT `index` FROM `"+Numebiserica+"`.`Familii` ORDER BY `index` DESC LIMIT 1");
			rezultatIndexxyz=0;
			
			while(rs8xyz.next()){
				rezultatIndexxyz =rs8xyz.getInt(1);}
			System.out.println("aceasta linie a doua se executa.............");
			rezultatIndexxyz++;
			format_Converter(data_Nastere);
			// f here is the yyyy-MM-dd form of data_Nastere just produced by format_Converter; a
			// date that does not parse throws ParseException, which ends the method before any
			// write and is recorded in eroare.
			Date datex = myStringToDate(f);
			Date datay = new Date();  
			long diff2 = Math.abs(datay.getTime() - datex.getTime());
			// Age in whole years is the millisecond gap divided down to days and then by 365,
			// ignoring leap days: 3653 days give 10; Math.abs counts a future date as a positive
			// gap.
			long varsta = diff2/24/60/60/1000/365;
			String o_varsta=String.valueOf(varsta);
			
			// Each conversion overwrites f, so its result is copied into civil1 and religios1
			// before the next call.
			format_Converter(data_Civil);
			String civil1=f;
			
			format_Converter(data_Religios);
			String religios1=f;
			
			System.out.println("1...."+Numev);
			System.out.println("2...."+Varstav);
			System.out.println("4...."+frecventa);
			System.out.println("5...."+o_varsta);
			System.out.println("index persoana...."+index_Pers);
			System.out.println("6...."+civil1);
			System.out.println("index sotie...."+index_sotv);
			System.out.println("7...."+religios1);
			System.out.println("8...."+NumePrenume);
			
		            String NumePrenumex = "";
		                
		                String [] words = NumePrenume.split (" ");
		                String primulCuvant = words[0]+" ";
		                
		                // Removes the first word and its following space from the spouse's full
		                // name, e.g. "Popescu Maria Ana" becomes "Maria Ana"; the pattern is
		                // matched as a regular expression, and a one-word name stays unchanged
		                // because "Word " is not found.
		                NumePrenumex= NumePrenume.replaceAll(primulCuvant,NumePrenumex);
		            
			System.out.println("Cuvantul obtinut: "+NumePrenumex);
			
			// A family index of "0" means no family row exists yet, so the else branch inserts one
			// under rezultatIndexxyz; otherwise the existing row is updated. Both branches then
			// point the spouse's and the edited person's `index_Familii` to that row and copy the
			// dependants text into the spouse's record.
			if(!Index_familie.equals("0")){
				// Values bind in the order of the question marks; the husband attendance column is
				// fixed to 'DA' and frecventa goes to the wife's.
				executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Familii`"+"SET `Nume Familie` = ?, `V\u00e2rst\u0103 So\u0163` = ?,`Religie So\u0163` = ?, `So\u0163ul frecventeaz\u0103 biserica` = 'DA',`Num\u0103rul fi\u015fei de membru a so\u0163ului` = ?, `V\u00e2rst\u0103 So\u0163ie` = ?,`Religie So\u0163ie` = ?, `So\u0163ia frecventeaz\u0103 biserica` = ?,`Num\u0103rul fi\u015fei de membru a so\u0163iei` = ?, `Data Serviciului Civil` = ?,`Data Serviciului Religios` = ?, `Alte persoane aflate \u00een \u00eentre\u0163inere` = ?, `Prenume so\u0163 so\u0163ie` = ? WHERE `Familii`.`index` = ?",
						Nume, o_varsta, Cult_sotie, index_Pers, String.valueOf(Varstav), Cult_sotie, frecventa, String.valueOf(index_sotv), civil1, religios1, casute, NumePrenumex, Index_familie);
			
			// executaActualizare throws on failure, so a failed statement skips the remaining
			// statements and the close calls, and its message goes to eroare.
			executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Persoane`"+"SET `index_Familii` = ?  WHERE `Persoane`.`index` = ?", Index_familie, String.valueOf(index_sotv));
				
				executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Persoane`"+"SET `persoane_\u00centre\u021binere` = ?  WHERE `Persoane`.`index` = ?", casute, String.valueOf(index_sotv));
				
				executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Persoane`"+"SET `index_Familii` = ?  WHERE `Persoane`.`index` = ?", Index_familie, index_Pers);
				
			}
			else{
		
		//inserare de date noi in tabelul cu familii
			executaActualizare(con6y, "INSERT INTO `"+Numebiserica+"`.`Familii` "+"(`index` , `Nume Familie`, `V\u00e2rst\u0103 So\u0163`, `Religie So\u0163`, `So\u0163ul frecventeaz\u0103 biserica`, "+
				       "`Num\u0103rul fi\u015fei de membru a so\u0163ului`, `V\u00e2rst\u0103 So\u0163ie`, `Religie So\u0163ie`,"+
			           "`So\u0163ia frecventeaz\u0103 biserica`, `Num\u0103rul fi\u015fei de membru a so\u0163iei`,"+
			           "`Data Serviciului Civil`, `Data Serviciului Religios`, `Nr. Copii`,"+
			           "`Alte persoane aflate \u00een \u00eentre\u0163inere`, `Prenume so\u0163 so\u0163ie`, `Alte Detalii`,`Data_n corespunz\u0103toare`) VALUES "+
			           "(?, ?, ?, ?, 'DA', ?, ?, ?, ?, ?,"+
					   "?, ?, '0', ?, ?, '-', ?)",
					   String.valueOf(rezultatIndexxyz), Nume, o_varsta, Cult_sotie, index_Pers, String.valueOf(Varstav), Cult_sotie, frecventa, String.valueOf(index_sotv),
					   civil1, religios1, casute, NumePrenumex, Data_nastere);
			
			// The new row's index is used here, not Index_familie, because Index_familie is "0" in
			// this branch.
			executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Persoane`"+"SET `index_Familii` = ?  WHERE `Persoane`.`index` = ?", String.valueOf(rezultatIndexxyz), String.valueOf(index_sotv));
			
			executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Persoane`"+"SET `persoane_\u00centre\u021binere` = ?  WHERE `Persoane`.`index` = ?", casute, String.valueOf(index_sotv));
			
			executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Persoane`"+"SET `index_Familii` = ?  WHERE `Persoane`.`index` = ?", String.valueOf(rezultatIndexxyz), index_Pers);
			}
			if(rs6y!=null){rs6y.close();}
			rs8xyz.close();
			con6y.close();			
			}
	    catch (Exception e) 
	    {
	       System.err.println("Exception: " + e.getMessage());	
	       if (eroare == null) eroare = String.valueOf(e.getMessage());
	    }
	}
	
	// se actualizeaza fisa familiei daca se modifica sotia (sotul fiind ales din lista)
	public void Rutina_Update3 (String Numebiserica,String data_Nastere, String frecventa,String Cult_sot,String data_Civil,String data_Religios,String NumePrenume,String Index_familie,String Data_nastere,String casute){
		// Mirror of Rutina_Update2 for an edited wife: the husband side takes the member picked in
		// the list, with Numev as family name, Varstav as age and index_sotv as index, and the
		// wife side takes this person's computed age and index_Pers, with the wife attendance
		// fixed to 'DA'; Execut_selectie must have run first.
		try {
	        Class.forName("com.mysql.jdbc.Driver").newInstance();
	        con6y = null;
	        rs6y = null;
	        con6y=DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
			stmt6y=con6y.createStatement();
			
			stmt8xyz = con6y.createStatement();
			rs8xyz = stmt8xyz.executeQuery("SELECT `index` FROM `"+Numebiserica+"`.`Familii` ORDER BY `index` DESC LIMIT 1");
			rezultatIndexxyz=0;
			
			while(rs8xyz.next()){
				rezultatIndexxyz =rs8xyz.getInt(1);}
			
			
			rezultatIndexxyz++;
			format_Converter(data_Nastere);
			// Same conversion and age rule as in Rutina_Update2; a date that does not parse ends
			// the method before any write.
			Date datex = myStringToDate(f);
			Date datay = new Date();  
			long diff2 = Math.abs(datay.getTime() - datex.getTime());
			long varsta = diff2/24/60/60/1000/365;
			String o_varsta=String.valueOf(varsta);
			
			format_Converter(data_Civil);
			String civil1=f;
			
			format_Converter(data_Religios);
			String religios1=f;
			
			System.out.println("1...."+Numev);
			System.out.println("2...."+Varstav);
			System.out.println("3...."+Cult_sot);
			System.out.println("4...."+frecventa);
			System.out.println("5...."+o_varsta);
			System.out.println("index persoana...."+index_Pers);
			System.out.println("6...."+civil1);
			System.out.println("index sotie...."+index_sotv);
			System.out.println("7...."+religios1);
			
			String NumePrenumex = "";
            
            String [] words = NumePrenume.split (" ");
            String primulCuvant = words[0]+" ";
            
            NumePrenumex= NumePrenume.replaceAll(primulCuvant,NumePrenumex);
			
			System.out.println("8...."+NumePrenumex);
			System.out.println("index familie...."+Index_familie);
			
			// Same rule as in Rutina_Update2: "0" inserts a new row and links both persons to it,
			// and any other value updates that row and relinks them.
			if(!Index_familie.equals("0")){
				executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Familii`"+"SET `Nume Familie` = ?, `V\u00e2rst\u0103 So\u0163` = ?,`Religie So\u0163` = ?, `So\u0163ul frecventeaz\u0103 biserica` = ?,`Num\u0103rul fi\u015fei de membru a so\u0163ului` = ?, `V\u00e2rst\u0103 So\u0163ie` = ?,`Religie So\u0163ie` = ?, `So\u0163ia frecventeaz\u0103 biserica` = 'DA',`Num\u0103rul fi\u015fei de membru a so\u0163iei` = ?, `Data Serviciului Civil` = ?,`Data Serviciului Religios` = ?, `Alte persoane aflate \u00een \u00eentre\u0163inere` = ?, `Prenume so\u0163 so\u0163ie` = ? WHERE `Familii`.`index` = ?",
						Numev, String.valueOf(Varstav), Cult_sot, frecventa, String.valueOf(index_sotv), o_varsta, Cult_sot, index_Pers, civil1, religios1, casute, NumePrenumex, Index_familie);
			
				executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Persoane`"+"SET `index_Familii` = ?  WHERE `Persoane`.`index` = ?", Index_familie, String.valueOf(index_sotv));
				
				executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Persoane`"+"SET `persoane_\u00centre\u021binere` = ?  WHERE `Persoane`.`index` = ?", casute, String.valueOf(index_sotv));
				
				executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Persoane`"+"SET `index_Familii` = ?  WHERE `Persoane`.`index` = ?", Index_familie, index_Pers);
			}
			else{
		
		//inserare de date noi in tabelul cu familii
			executaActualizare(con6y, "INSERT INTO `"+Numebiserica+"`.`Familii` "+"(`index` , `Nume Familie`, `V\u00e2rst\u0103 So\u0163`, `Religie So\u0163`, `So\u0163ul frecventeaz\u0103 biserica`, "+
				       "`Num\u0103rul fi\u015fei de membru a so\u0163ului`, `V\u00e2rst\u0103 So\u0163ie`, `Religie So\u0163ie`,"+
			           "`So\u0163ia frecventeaz\u0103 biserica`, `Num\u0103rul fi\u015fei de membru a so\u0163iei`,"+
			           "`Data Serviciului Civil`, `Data Serviciului Religios`, `Nr. Copii`,"+
			           "`Alte persoane aflate \u00een \u00eentre\u0163inere`, `Prenume so\u0163 so\u0163ie`, `Alte Detalii`,`Data_n corespunz\u0103toare`) VALUES "+
			           "(?, ?, ?, ?, ?, ?, ?, ?, 'DA', ?,"+
					   "?, ?, '0', ?, ?, '', ?)",
					   String.valueOf(rezultatIndexxyz), Numev, String.valueOf(Varstav), Cult_sot, frecventa, String.valueOf(index_sotv), o_varsta, Cult_sot, index_Pers,
					   civil1, religios1, casute, NumePrenumex, Data_nastere);
			
			executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Persoane`"+"SET `index_Familii` = ?  WHERE `Persoane`.`index` = ?", String.valueOf(rezultatIndexxyz), String.valueOf(index_sotv));
			
			executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Persoane`"+"SET `persoane_\u00centre\u021binere` = ?  WHERE `Persoane`.`index` = ?", casute, String.valueOf(index_sotv));
			
			executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Persoane`"+"SET `index_Familii` = ?  WHERE `Persoane`.`index` = ?", String.valueOf(rezultatIndexxyz), index_Pers);
			}
			
			if(rs6y!=null){rs6y.close();}
			rs8xyz.close();
			con6y.close();			
			}
	    catch (Exception e) 
	    {
	      System.err.println("Exception: " + e.getMessage());	
	      if (eroare == null) eroare = String.valueOf(e.getMessage());
	    }
	}
	
	// se actualizeaza fisa familiei pentru un sot a carui sotie nu are fisa de membru
	public void Rutina_Update4 (String Numebiserica,String Nume, String data_Nastere, String frecventa,String Cult_sotie,String data_Civil,
			String data_Religios,String data_Nastere_S,String NumePrenume,String Index_familie,String data_Coresp,String Data_nastere,String casute){
		// Family row for an edited husband whose wife has no member record: the wife's membership
		// index is stored as '0' and the husband religion as '-', the wife's age comes from
		// data_Nastere_S, and the person's `index_Familii` is set only when a new row is inserted.
		try {
	        Class.forName("com.mysql.jdbc.Driver").newInstance();
	        con6y = null;
	        rs6y = null;
	        con6y=DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
			stmt6y=con6y.createStatement();
			
			stmt8xyz = con6y.createStatement();
			rs8xyz = stmt8xyz.executeQuery("SELECT `index` FROM `"+Numebiserica+"`.`Familii` ORDER BY `index` DESC LIMIT 1");
			rezultatIndexxyz=0;
			
			while(rs8xyz.next()){
				rezultatIndexxyz =rs8xyz.getInt(1);}
			
			rezultatIndexxyz++;
			format_Converter(data_Nastere);
			Date datex = myStringToDate(f);
			Date datay = new Date();  
			long diff2 = Math.abs(datay.getTime() - datex.getTime());
			long varsta = diff2/24/60/60/1000/365;
			String o_varsta=String.valueOf(varsta);
			
			format_Converter(data_Civil);
			String civil1=f;
			
			format_Converter(data_Religios);
			String religios1=f;
			
			// The spouse's age is computed the same way from data_Nastere_S, using the same
			// current time datay as the person's age.
			format_Converter(data_Nastere_S);
			Date data_N1 = myStringToDate(f);
			long diff3 = Math.abs(datay.getTime() - data_N1.getTime());
			long diff4 = diff3/24/60/60/1000/365;
			String varsta_S=String.valueOf(diff4);
			
			
			
			String NumePrenumex = "";
            
            String [] words = NumePrenume.split (" ");
            String primulCuvant = words[0]+" ";
            
            NumePrenumex= NumePrenume.replaceAll(primulCuvant,NumePrenumex);

			if(!Index_familie.equals("0")){
				// The update branch writes data_Coresp into the date column, while the insert
				// branch writes Data_nastere; Persoane2 passes casutex[26] for both.
				executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Familii`"+"SET `Nume Familie` = ?, `V\u00e2rst\u0103 So\u0163` = ?,`Religie So\u0163` = '-', `So\u0163ul frecventeaz\u0103 biserica` = 'DA',`Num\u0103rul fi\u015fei de membru a so\u0163ului` = ?, `V\u00e2rst\u0103 So\u0163ie` = ?,`Religie So\u0163ie` = ?, `So\u0163ia frecventeaz\u0103 biserica` = ?,`Num\u0103rul fi\u015fei de membru a so\u0163iei` = '0', `Data Serviciului Civil` = ?,`Data Serviciului Religios` = ?, `Alte persoane aflate \u00een \u00eentre\u0163inere` = ?, `Prenume so\u0163 so\u0163ie` = ?,`Data_n corespunz\u0103toare` = ? WHERE `Familii`.`index` = ?",
						Nume, o_varsta, index_Pers, varsta_S, Cult_sotie, frecventa, civil1, religios1, casute, NumePrenumex, data_Coresp, Index_familie);
			}
			else{
				executaActualizare(con6y, "INSERT INTO `"+Numebiserica+"`.`Familii` "+"(`index` , `Nume Familie`, `V\u00e2rst\u0103 So\u0163`, `Religie So\u0163`, `So\u0163ul frecventeaz\u0103 biserica`, "+
				       "`Num\u0103rul fi\u015fei de membru a so\u0163ului`, `V\u00e2rst\u0103 So\u0163ie`, `Religie So\u0163ie`,"+
			           "`So\u0163ia frecventeaz\u0103 biserica`, `Num\u0103rul fi\u015fei de membru a so\u0163iei`,"+
			           "`Data Serviciului Civil`, `Data Serviciului Religios`, `Nr. Copii`,"+
			           "`Alte persoane aflate \u00een \u00eentre\u0163inere`, `Prenume so\u0163 so\u0163ie`,`Alte Detalii`, `Data_n corespunz\u0103toare`) VALUES "+
			           "(?, ?, ?, '-', 'DA', ?, ?, ?, ?, '0',"+
					   "?, ?, '0', ?, ?, '', ?)",
					   String.valueOf(rezultatIndexxyz), Nume, o_varsta, index_Pers, varsta_S, Cult_sotie, frecventa,
					   civil1, religios1, casute, NumePrenumex, Data_nastere);
                // Only the new-row case relinks the person; in the update case the person's
                // `index_Familii` is left as it was.
                executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Persoane`"+"SET `index_Familii` = ? WHERE `Persoane`.`index` = ?", String.valueOf(rezultatIndexxyz), index_Pers);//actualizare index familii din cadrul tabelului persoane
			}
			if(rs6y!=null){rs6y.close();}
			rs8xyz.close();
			con6y.close();			
			}
	    catch (Exception e) 
	    {
	      System.err.println("Exception: " + e.getMessage());	
	      if (eroare == null) eroare = String.valueOf(e.getMessage());
	    }
	}
	
	// se actualizeaza fisa familiei pentru o sotie al carei sot nu are fisa de membru
	public void Rutina_Update5 (String Numebiserica,String Nume, String data_Nastere, String frecventa,String Cult_sotie,String data_Civil,
			String data_Religios,String data_Nastere_S,String NumePrenume,String Index_familie,String data_Coresp,String Data_nastere,String casute){
		// Mirror of Rutina_Update4 for an edited wife whose husband has no member record: the
		// husband's membership index is '0' and the wife religion '-', the husband's age comes
		// from data_Nastere_S, and the wife side holds this person's age and index.
		try {
	        Class.forName("com.mysql.jdbc.Driver").newInstance();
	        con6y = null;
	        rs6y = null;
	        con6y=DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
			stmt6y=con6y.createStatement();
			
			stmt8xyz = con6y.createStatement();
			rs8xyz = stmt8xyz.executeQuery("SELECT `index` FROM `"+Numebiserica+"`.`Familii` ORDER BY `index` DESC LIMIT 1");
			rezultatIndexxyz=0;
			
			while(rs8xyz.next()){
				rezultatIndexxyz =rs8xyz.getInt(1);}
			
			rezultatIndexxyz++;
			format_Converter(data_Nastere);
			Date datex = myStringToDate(f);
			Date datay = new Date();  
			long diff2 = Math.abs(datay.getTime() - datex.getTime());
			long varsta = diff2/24/60/60/1000/365;
			String o_varsta=String.valueOf(varsta);
			
			format_Converter(data_Civil);
			String civil1=f;
			
			format_Converter(data_Religios);
			String religios1=f;
			
			format_Converter(data_Nastere_S);
			Date data_N1 = myStringToDate(f);
			long diff3 = Math.abs(datay.getTime() - data_N1.getTime());
			long diff4 = diff3/24/60/60/1000/365;
			String varsta_S=String.valueOf(diff4);
			
			String NumePrenumex = "";
            
            String [] words = NumePrenume.split (" ");
            String primulCuvant = words[0]+" ";
            
            NumePrenumex= NumePrenume.replaceAll(primulCuvant,NumePrenumex);

			if(!Index_familie.equals("0")){
				// Values follow the question marks, so varsta_S goes to the husband age and
				// o_varsta to the wife age.
				executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Familii`"+"SET `Nume Familie` = ?, `V\u00e2rst\u0103 So\u0163` = ?,`Religie So\u0163` = ?, `So\u0163ul frecventeaz\u0103 biserica` = ?,`Num\u0103rul fi\u015fei de membru a so\u0163ului` = '0', `V\u00e2rst\u0103 So\u0163ie` = ?,`Religie So\u0163ie` = '-', `So\u0163ia frecventeaz\u0103 biserica` = 'DA',`Num\u0103rul fi\u015fei de membru a so\u0163iei` = ?, `Data Serviciului Civil` = ?,`Data Serviciului Religios` = ?, `Alte persoane aflate \u00een \u00eentre\u0163inere` = ?, `Prenume so\u0163 so\u0163ie` = ?,`Data_n corespunz\u0103toare` = ? WHERE `Familii`.`index` = ?",
						Nume, varsta_S, Cult_sotie, frecventa, o_varsta, index_Pers, civil1, religios1, casute, NumePrenumex, data_Coresp, Index_familie);
			}
			else{
				executaActualizare(con6y, "INSERT INTO `"+Numebiserica+"`.`Familii` "+"(`index` , `Nume Familie`, `V\u00e2rst\u0103 So\u0163`, `Religie So\u0163`, `So\u0163ul frecventeaz\u0103 biserica`, "+
				       "`Num\u0103rul fi\u015fei de membru a so\u0163ului`, `V\u00e2rst\u0103 So\u0163ie`, `Religie So\u0163ie`,"+
			           "`So\u0163ia frecventeaz\u0103 biserica`, `Num\u0103rul fi\u015fei de membru a so\u0163iei`,"+
			           "`Data Serviciului Civil`, `Data Serviciului Religios`, `Nr. Copii`,"+
			           "`Alte persoane aflate \u00een \u00eentre\u0163inere`, `Prenume so\u0163 so\u0163ie`,`Alte Detalii`, `Data_n corespunz\u0103toare`) VALUES "+
			           "(?, ?, ?, ?, ?, '0', ?, '-', 'DA', ?,"+
					   "?, ?, '0', ?, ?, '', ?)",
					   String.valueOf(rezultatIndexxyz), Nume, varsta_S, Cult_sotie, frecventa, o_varsta, index_Pers,
					   civil1, religios1, casute, NumePrenumex, Data_nastere);
                executaActualizare(con6y, "UPDATE `"+Numebiserica+"`.`Persoane`"+"SET `index_Familii` = ? WHERE `Persoane`.`index` = ?", String.valueOf(rezultatIndexxyz), index_Pers);
			}
			if(rs6y!=null){rs6y.close();}
			rs8xyz.close();
			con6y.close();			
			}
	    catch (Exception e) 
	    {
	      System.err.println("Exception: " + e.getMessage());	
	      if (eroare == null) eroare = String.valueOf(e.getMessage());
	    }
	}
	
	
	
	
	// transforma data din formatul zi/luna/an (zz?ll?aaaa) in aaaa-ll-zz; rezultatul se pune in f
	public void format_Converter (String text) {
	    // Characters are taken by position only: day from 0-1, month from 3-4, year from 6-9. The
	    // separators at positions 2 and 5 may be any character and text past position 9 is
	    // ignored, e.g. "07-11-2001" leaves "2001-11-07" in f; nothing is returned, so callers
	    // read f right after.
	    String day  = text.substring(0,2);
	    String month =text.substring(3,5);
	    String year = text.substring(6,10);
	     
	    f = year + "-" + month + "-"+day ;
	    }

	
	
	// citeste selectia sot/sotie din tabela Selectii si apoi o goleste
	public void Execut_selectie (String Numebiserica) {
		// Every row of `Selectii` is read and the last one wins; then the row with index 1 is
		// reset to empty names, Sexul 3, and age and spouse index 0. A failure is only printed,
		// leaving eroare and the spouse fields from any earlier call untouched.
		try{	
				Class.forName("com.mysql.jdbc.Driver").newInstance();
			    con6v=null;
			    rs6v=null;
			    con6v=DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
				stmt6v=con6v.createStatement();
				rs6v = stmt6v.executeQuery("SELECT * FROM `"+Numebiserica+"`.`Selectii`");
				
				while(rs6v.next()){
				Numev=rs6v.getString(2);
				Prenumev=rs6v.getString(3);
				Sexulv=rs6v.getInt(4);
				Varstav=rs6v.getInt(5);
				index_sotv=rs6v.getInt(6);
				}
				stmt6v.executeUpdate("UPDATE `"+Numebiserica+"`.`Selectii`"+"SET `Numele` = '', `Prenumele` = '',`Sexul` = '3', `V\u00e2rsta` = '0',`index so\u0163/so\u0163ie` = '0' WHERE `Selectii`.`index` = '1'");
				
				if(con6v!=null){rs6v.close();}
				con6v.close();			
			}
	    catch (Exception e) 
	    {
	      System.err.println("Exception: " + e.getMessage());	
	    }	
	}
	
	// returneaza calea fotografiei salvate pentru persoana cu indexul dat
	public String Fotografie (String numeBiserica,String index) {
		// Returns "" when no row matches or the query fails; with several matching rows the last
		// one read wins.
		String caleFoto="";
		try{			
				Class.forName("com.mysql.jdbc.Driver").newInstance();
			    con6v=null;
			    rs6v=null;
			    con6v=DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
				stmt6v=con6v.createStatement();
				
				rs6v = stmt6v.executeQuery("SELECT `Fotografie` FROM `"+numeBiserica+"`.`Persoane` WHERE `Persoane`.`index` = '"+index+"'");				
				while(rs6v.next()){
					
					caleFoto=rs6v.getString(1);
					
				}
				if(con6v!=null){rs6v.close();}
				con6v.close();
			}
	    catch (Exception e) 
	    {
	      System.err.println("Exception: " + e.getMessage());	
	    }	
		return caleFoto;	
	}
	
	
	// transforma un sir de forma yyyy-MM-dd intr-un obiect Date
	public Date myStringToDate(String s) throws ParseException {
        // The cast relies on DateFormat.getInstance returning a SimpleDateFormat; after
        // applyPattern it parses yyyy-MM-dd, and since it is lenient by default "1980-13-01" rolls
        // over into January 1981 instead of failing.
        DateFormat df = DateFormat.getInstance();
        SimpleDateFormat sdf = (SimpleDateFormat) df;
        sdf.applyPattern("yyyy-MM-dd");
        return df.parse(s);
    }
	
	// copiaza imaginea redimensionata proportional (0 = dimensiunea originala) si o salveaza ca png
	public void Copiaza_S_Poza(String sourceImg, String destImg, Integer Width, Integer Height){
		BufferedImage origImage;
	    try
	    {
	      origImage = ImageIO.read(new File(sourceImg));
	      // A BufferedImage cannot be created with TYPE_CUSTOM, so such images are drawn into an
	      // ARGB image instead.
	      int type = (origImage.getType() == BufferedImage.TYPE_CUSTOM) ? BufferedImage.TYPE_INT_ARGB : origImage.getType();
	      
	      // A size of 0 keeps the original size for that dimension.
	      if (Width == 0) {
	        Width = Integer.valueOf(origImage.getWidth());
	      }
	      if (Height == 0) {
	        Height = Integer.valueOf(origImage.getHeight());
	      }
	      int fHeight = Height.intValue();
	      int wid = Width.intValue();
	      // The height is fitted first and the width derived from the aspect ratio; if that width
	      // is too wide for the box, the width is fitted instead, e.g. 800x600 into 285x250 first
	      // gives width 333, so the result becomes 285x214.
	      float ratio = (float) origImage.getWidth() / origImage.getHeight();
	      int fWidth = Math.round(fHeight * ratio);
	      if (fWidth > wid)
	      {
	        fHeight = Math.round(wid / ratio);
	        fWidth = wid;
	      }
	      BufferedImage resizedImage = new BufferedImage(fWidth, fHeight, type);
	      Graphics2D g = resizedImage.createGraphics();
	      // The Src composite copies the pixels, alpha included, instead of blending them with the
	      // empty target.
	      g.setComposite(AlphaComposite.Src);
	      
	      g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
	      
	      g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
	      
	      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	      
	      g.drawImage(origImage, 0, 0, fWidth, fHeight, null);
	      g.dispose();
	      
	      // The output is PNG whatever the source format or destination name; a read or write
	      // IOException is swallowed and no file is written.
	      ImageIO.write(resizedImage, "png", new File(destImg));
	    }
	    catch (IOException e) {}
	}
	
	//obtinem indexul de la componenta unui tabel
		public int Obtine_Index (String tabel,String obiect,String camp,String biserica) {
			// Looks up the `index` of the row whose camp column matches obiect with LIKE, so % and
			// _ in obiect act as wildcards; with several matches the last row read wins, and no
			// match or any failure gives 0.
			int index=0;
			try{	
					
					Class.forName("com.mysql.jdbc.Driver").newInstance();
				    con6y=null;
				    // This local result set hides the rs6y field, so the field is not changed
				    // here.
				    ResultSet rs6y=null;
				    con6y=DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
					// valoarea cautata se trimite ca parametru
					PreparedStatement pst6y=con6y.prepareStatement("SELECT `index` FROM `"+biserica+"`.`"+tabel+"` WHERE `"+tabel+"`.`"+camp+"` LIKE ?");
					pst6y.setString(1,obiect);
					rs6y = pst6y.executeQuery();
					
					while(rs6y.next()){
					index=rs6y.getInt(1);
					}
					if(con6y!=null){rs6y.close();
					con6y.close();		
					}
				}
		    catch (Exception e) 
		    {
		      System.err.println("Exception: " + e.getMessage());	
		    }
			return index;
		}
	
	// executa o comanda de actualizare cu valorile trimise ca parametri
	private void executaActualizare(Connection con, String sql, String... valori) throws SQLException {
		// Binds each value as a string to the placeholders in order, JDBC positions starting at 1,
		// so the number of values must equal the number of question marks; a failure is left to
		// the calling method's catch.
		PreparedStatement pst = con.prepareStatement(sql);
		for (int j = 0; j < valori.length; j++) {
			pst.setString(j + 1, valori[j]);
		}
		pst.executeUpdate();
		pst.close();
	}

}
