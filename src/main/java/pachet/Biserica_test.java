package pachet;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * There is no constructor of its own, so the default one leaves every field null until a method
 * assigns it; Insereaza_Date therefore needs stmt to have been set by an earlier call on the same
 * instance.
 */
public class Biserica_test {	
    /**
     * con serves the two insert methods on the registry database, con1 serves Insereaza_Date on a
     * server-level connection with no default database, and con2 serves Sterge_biserica;
     * Modificare_biserica uses local connections instead.
     */
    public Connection con,con1,con2;
    /**
     * user1 and pass1 hold the first two lines of mysql_user exactly as read, and decrypt1 and
     * decrypt2 hold their decrypted forms, which are passed to DriverManager; a failed file read
     * leaves the values from the previous call on this instance in place, or null on the first
     * call.
     */
    public String decrypt1,decrypt2, user1, pass1, computername;
    public ResultSet rs;
    /**
     * stmt belongs to con and is also read by Insereaza_Date for its seed inserts, so a caller
     * must create it on an open connection before calling that method; stmt1 runs on con1, stmt2,
     * stmt3 and stmt4 run on Modificare_biserica's connections, and stmt6 and stmt7 run on con2.
     */
    public Statement stmt, stmt1,stmt2,stmt3,stmt4,stmt6,stmt7;
    /**
     * Each method builds its own CalePartitie and keeps it in a separate field, so no method reads
     * another method's path object.
     */
    public CalePartitie partitia,partitia1,partitia2,partitia3,partitia4;

    // Numele unei baze de date pentru folosire intre ghilimele inverse
    private static String numeBaza(String nume){
        // Doubling each backtick lets any name sit inside backtick quoting as a single identifier:
        // a`b becomes a``b, which MySQL reads back as a`b. A null name throws
        // NullPointerException, which lands in the calling method's catch block.
        return nume.replace("`", "``");
    }
    
    /**
     * Registers test as the first church. It acts only when the registry table is empty: it
     * creates the database named test, fills it through Insereaza_Date and inserts the registry
     * row with index 1. When one or more churches are already registered, it only prints the count
     * and closes the connection.
     */
    public void Inserare_biserica(String test){                     

         // Se init
         partitia=new CalePartitie();
         // Partitia() is called before Partitia1 is read, because the credential file path below
         // is built from that field.
         partitia.Partitia();
    	 // Se preia username si parola
	     try{    	 
	        computername = System.getProperty("user.name");
	    	// mysql_user must hold the encrypted user name on its first line and the encrypted
	    	// password on its second. An IOException, such as a missing file, is ignored, and the
	    	// connection attempt below then uses whatever user1 and pass1 already hold.
	    	BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1+"/.Evidenta_biserici/mysql_user"));
	    	user1=in.readLine().toString();
	        pass1=in.readLine().toString();    	
	        in.close();
	     }catch(IOException e){}
	        
	    	
		 try {
			 System.out.println("Se executa aceasta linie 2310 "+test);
              // Se decripteaza utilizatorul si parola
		      decrypt1=SimpleStringCipher.decrypt(user1);
		      decrypt2=SimpleStringCipher.decrypt(pass1);  
		      // URL DE CONEXIUNE
		      Class.forName("com.mysql.jdbc.Driver").newInstance();
		      // Opens the registry database itself. characterEncoding=UTF-8 keeps the Romanian
		      // letters in the database name and in church names intact between Java strings and
		      // the server.
		      con = DriverManager.getConnection("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);				
				if(!con.isClosed()){
					rs = null;
				}
				// Se creeaza o interogare
				stmt = con.createStatement(); 
				ResultSet rs2=null;				
			    // Se selecteaza daca tabela biserici are vre-o biserica inregistrata
				rs2= stmt.executeQuery("SELECT `denumire` FROM `biserici`");					
				// last() moves to the final row, and getRow() then gives that row's 1-based
				// number, which equals the row count. On an empty result there is no current row
				// and getRow() returns 0; with three registered churches rowCount is 3 and the
				// block below is skipped.
				rs2.last();
				int rowCount = rs2.getRow();
				System.out.println(rowCount);
			    // Only an empty registry leads to creation. IF NOT EXISTS keeps an already
			    // existing database of that name from failing the CREATE, but Insereaza_Date's
			    // seed rows use fixed index values and would then collide with rows that are
			    // already there.
			    if(rowCount==0)	{
				// Se creeaza baza de date noua
			    stmt.executeUpdate("CREATE DATABASE IF NOT EXISTS `"+numeBaza(test)+"` DEFAULT CHARACTER SET utf8 COLLATE utf8_romanian_ci");
			    // Se inserează date 
		        Insereaza_Date(test);
	            // Se inserează date noi
	            PreparedStatement insert=con.prepareStatement("INSERT INTO `evidenţă_biserici`.`biserici` (`index` , `denumire`, `adresa`, `optional`, `cultul`) VALUES ('1', ?, '', '', '')");
	            // The name is bound as a parameter, so quotes in it need no escaping here. The
	            // index is fixed at 1 because the registry was just found empty.
	            insert.setString(1, test);
	            insert.executeUpdate();			
				}
				
				con.close();
		       }catch(Exception e){ 
			   // Every error, including one passed on by Insereaza_Date, ends here as a printed
			   // message; the method returns normally, so the caller gets no signal that creation
			   // failed.
			   System.err.println("Exception: " + e.getMessage());
			   }						
       }
                            
    /**
     * Registers a church without checking the registry. It creates the database named biserica if
     * absent, builds its tables through Insereaza_Date and then inserts the registry row with
     * address, optional text and cult. Unlike Inserare_biserica, the INSERT supplies no index
     * value.
     */
    public void Inserare_biserica2(String biserica, String adresa, String optional, String cult){                     

         // Se init
         partitia1=new CalePartitie();
         partitia1.Partitia();
    	 // Se preia username si parola
	     try{    	 
	        computername = System.getProperty("user.name");
	    	// Reads the same two-line credential file as the other methods, with the same handling
	    	// of a failed read.
	    	BufferedReader in = new BufferedReader(new FileReader(partitia1.Partitia1+"/.Evidenta_biserici/mysql_user"));
	    	user1=in.readLine().toString();
	        pass1=in.readLine().toString();    	
	        in.close();
	     }catch(IOException e){}
	        
	    	
		 try {
              // Se decripteaza utilizatorul si parola
		      decrypt1=SimpleStringCipher.decrypt(user1);
		      decrypt2=SimpleStringCipher.decrypt(pass1);  
		      // URL DE CONEXIUNE
		      Class.forName("com.mysql.jdbc.Driver").newInstance();
		      con = DriverManager.getConnection("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);				
				if(!con.isClosed()){
					rs = null;
				}
				// Se creeaza o interogare
				stmt = con.createStatement(); 
				ResultSet rs2=null;				
			    // Se selecteaza daca tabela biserici are vre-o biserica inregistrata
				rs2= stmt.executeQuery("SELECT `denumire` FROM `biserici`");					
				rs2.last();
				// The count is computed exactly as in Inserare_biserica but is only printed here;
				// the database is created even when churches already exist.
				int rowCount = rs2.getRow();
				System.out.println(rowCount);
				// Se creeaza baza de date noua
			    stmt.executeUpdate("CREATE DATABASE IF NOT EXISTS `"+numeBaza(biserica)+"` DEFAULT CHARACTER SET utf8 COLLATE utf8_romanian_ci");
			    // Se inserează date 
		        Insereaza_Date(biserica);
	            // Se inserează date noi
	            PreparedStatement insert=con.prepareStatement("INSERT INTO `evidenţă_biserici`.`biserici` (`denumire`, `adresa`, `optional`, `cultul`) VALUES (?, ?, ?, ?)");
	            // The database is created and its tables are filled before this registry row is
	            // inserted. Insereaza_Date rethrows its exceptions, so this INSERT is skipped
	            // if table creation failed.
	            insert.setString(1, biserica);
	            insert.setString(2, adresa);
	            // An optional value equal to the church's own name is stored as an empty string,
	            // so biserica "X" with optional "X" stores ""; any other value is stored as given.
	            // A null optional throws NullPointerException here, after the database and its
	            // tables already exist, and no registry row is inserted.
	            if(optional.equals(biserica))
	            // Biserica pentru care s-a chemat aceasta metoda
	            insert.setString(3, "");
	            else
	            // filiala pentru care s-a chemat aceasta metoda
	            insert.setString(3, optional);
	            // Address and cult are stored as given, including empty strings.
	            insert.setString(4, cult);
	            // If this INSERT fails, the new database and its tables stay in place with no
	            // registry row pointing at them.
	            insert.executeUpdate();
				con.close();
		       }catch(Exception e){ 
			   System.err.println("Exception: " + e.getMessage());
			   }						
       }

    /**
     * Creates the eleven per-church tables inside the database named date and seeds six of them
     * with fixed lookup rows. It opens its own server connection, switches to date with USE and
     * runs the CREATE statements through stmt1. The seed INSERTs, however, go through the stmt
     * field, so the caller must already have created stmt on an open connection. Because those
     * inserts name the database explicitly, they reach it whatever that connection's default
     * database is.
     */
    public void Insereaza_Date(String date) throws Exception{
    	// Se init
         partitia2=new CalePartitie();
         partitia2.Partitia();
    	 // Se preia username si parola
	     try{    	 
	        computername = System.getProperty("user.name");
	    	// The file is read again here, and user1, pass1, decrypt1 and decrypt2 are
	    	// overwritten, even though the calling method has just set them.
	    	BufferedReader in = new BufferedReader(new FileReader(partitia2.Partitia1+"/.Evidenta_biserici/mysql_user"));
	    	user1=in.readLine().toString();
	        pass1=in.readLine().toString();    	
	        in.close();
	     }catch(IOException e){}
	        
	    	
		 try {
              // Se decripteaza utilizatorul si parola
		      decrypt1=SimpleStringCipher.decrypt(user1);
		      decrypt2=SimpleStringCipher.decrypt(pass1);  		      
		      // URL DE CONEXIUNE
		      Class.forName("com.mysql.jdbc.Driver").newInstance();
		      // The URL names no database, so the target is chosen by the USE below. That database
		      // must already exist; both insert methods create it before calling this method.
		      con1 = DriverManager.getConnection("jdbc:mysql://localhost/?characterEncoding=UTF-8", decrypt1, decrypt2);				
				if(!con1.isClosed()){
					// Se creeaza o interogare
					stmt1 = con1.createStatement();
					// numeBaza keeps a backtick inside the name from ending the quoted identifier
					// early.
					stmt1.execute("USE `"+numeBaza(date)+"`");
				}
				// Each table is created with IF NOT EXISTS, so rerunning on a database that
				// already has the tables skips the DDL. The seed INSERTs give explicit index
				// values, however, so a second run hits a duplicate primary key and throws. Seed
				// sizes: Selectii 1 row, Proprietati_biserici 5, Tabel_Ocupatii 28,
				// Tabel_Slujitori 4, Tabel_Grupuri 7, Proprietati_Persoane 3. Biserica, Familii,
				// Persoane, Registre and Nume Copii start empty.
				ResultSet rs2=null;
		        // Se creeaza tabele
				// 1. tabela Biserica
				stmt1.executeUpdate("CREATE TABLE IF NOT EXISTS `Biserica` (`index` mediumint(40) NOT NULL AUTO_INCREMENT,"+
					"`Adresa` mediumtext COLLATE utf8_romanian_ci NOT NULL,`Filiala` tinyint(4) NOT NULL,`index_Proprietăţi` int(5) NOT NULL,"+
					"PRIMARY KEY (`index`)) ENGINE=MyISAM DEFAULT CHARSET=utf8 COLLATE=utf8_romanian_ci AUTO_INCREMENT=1");	        		        	            
		        
				// 2. tabela Selectii (de bază)
		        stmt1.executeUpdate("CREATE TABLE IF NOT EXISTS `Selectii` (`index` mediumint(40) NOT NULL AUTO_INCREMENT,"+
						"`Numele` varchar(100) COLLATE utf8_romanian_ci NOT NULL,`Prenumele` varchar(100) COLLATE utf8_romanian_ci NOT NULL,"+
						"`Sexul` tinyint(4) NOT NULL,`Vârsta` int(10) NOT NULL,`index soţ/soţie` mediumint(50) NOT NULL,"+
						"PRIMARY KEY (`index`)) ENGINE=MyISAM DEFAULT CHARSET=utf8 COLLATE=utf8_romanian_ci AUTO_INCREMENT=1");	        		        	            
		        // Se inserează date (1)
				stmt.executeUpdate("INSERT INTO `"+numeBaza(date)+"`.`Selectii` (`index` , `Numele`, `Prenumele`, `Sexul`, `Vârsta`, `index soţ/soţie`)"+
		                " VALUES ('1' , '', '', '3', '0', '0')");
				
				// 3. tabela Proprietati_biserici
		        stmt1.executeUpdate("CREATE TABLE IF NOT EXISTS `Proprietati_biserici` (`index` int(5) NOT NULL AUTO_INCREMENT,"+
					"`Proprietăţi` varchar(60) COLLATE utf8_romanian_ci NOT NULL,`Numărul` varchar(8) COLLATE utf8_romanian_ci NOT NULL,"+
					"PRIMARY KEY (`index`)) ENGINE=MyISAM DEFAULT CHARSET=utf8 COLLATE=utf8_romanian_ci AUTO_INCREMENT=1");	        		        	            
		        // Se inserează date (2)
				stmt.executeUpdate("INSERT INTO `"+numeBaza(date)+"`.`Proprietati_biserici` (`index` , `Proprietăţi`, `Numărul`) VALUES ('1' ,"+
		                " 'Cuţite', '0'), ('2' , 'Farfurii', '0'),('3' , 'Linguri', '0'), ('4' , 'Pahare', '0'), ('5' , 'Scaune', '0')");
				
				// 4. tabela Tabel_Ocupatii
		        stmt1.executeUpdate("CREATE TABLE IF NOT EXISTS `Tabel_Ocupatii` (`index` int(5) NOT NULL AUTO_INCREMENT,"+
					"`Ocupaţii` varchar(60) COLLATE utf8_romanian_ci NOT NULL,PRIMARY KEY (`index`)) ENGINE=MyISAM DEFAULT CHARSET=utf8"+
					" COLLATE=utf8_romanian_ci AUTO_INCREMENT=1");	        		        	            
		        // Se inserează date - tabela Tabel_Ocupatii (3)
				stmt.executeUpdate("INSERT INTO `"+numeBaza(date)+"`.`Tabel_Ocupatii` (`index` , `Ocupaţii`) VALUES ('1' ,"+
		                " 'Administrator'), ('2' , 'Agent de pază'),('3' , 'Agricultor'), ('4' , 'Economist'), ('5' , 'Elev'),('6' ,"+
					    " 'Fără Ocupaţie'), ('7' , 'Inginer'), ('8' , 'Jandarm'),('9' , 'Instalator'), ('10' , 'Învăţător'), ('11' , 'Mecanic'),"+
						 "('12' , 'Medic'), ('13' , 'Patron'), ('14' , 'Pensionar'),('15' , 'Poliţist'), ('16' , 'Poliţist Comunitar'), ('17' , 'Poliţist de Frontieră'),"+
					 	"('18' , 'Pompier'), ('19' , 'Profesor'), ('20' , 'Progamator'),('21' , 'Student'), ('22' , 'Sudor'), ('23' , 'Şofer'),"+
		                "('24' , 'Vânzător'), ('25' , 'Zidar'), ('26' , 'Zugrav'),('27' , 'Electrician'), ('28' , 'Altă Profesie')");
				
				// 5. tabela Tabel_Slujitori
		        stmt1.executeUpdate("CREATE TABLE IF NOT EXISTS `Tabel_Slujitori` (`index` int(5) NOT NULL AUTO_INCREMENT,"+
					  "`Slujitori` varchar(60) COLLATE utf8_romanian_ci NOT NULL,PRIMARY KEY (`index`)) ENGINE=MyISAM DEFAULT CHARSET=utf8"+
					  " COLLATE=utf8_romanian_ci AUTO_INCREMENT=1");	        		        	            
		        // Se inserează date - tabela Tabel_Slujitori (4)
				stmt.executeUpdate("INSERT INTO `"+numeBaza(date)+"`.`Tabel_Slujitori` (`index` , `Slujitori`) VALUES ('1' ,"+
		                " 'Diacon'), ('2' , 'Lider de tineret'),('3' , 'Pastor'), ('4' , 'Prezbiter')");
				
				// 6. tabela Tabel_Grupuri
		        stmt1.executeUpdate("CREATE TABLE IF NOT EXISTS `Tabel_Grupuri` (`index` int(5) NOT NULL AUTO_INCREMENT,"+
						  "`Grupuri` varchar(60) COLLATE utf8_romanian_ci NOT NULL,PRIMARY KEY (`index`)) ENGINE=MyISAM DEFAULT CHARSET=utf8"+
						  " COLLATE=utf8_romanian_ci AUTO_INCREMENT=1");	        		        	            
		        // Se inserează date - tabela Tabel_Grupuri (5)
				stmt.executeUpdate("INSERT INTO `"+numeBaza(date)+"`.`Tabel_Grupuri` (`index` , `Grupuri`) VALUES ('1' ,"+
		                " 'Cor bărbătesc'), ('2' , 'Cor de copii'),('3' , 'Cor mixt'), ('4' , 'Fanfară'), ('5' , 'Orchestră'),('6' ,"+
					    " 'Şcoala Duminicală cls. I-IV'), ('7' , 'Şcoala Duminicală cls. V-VIII')");
				
				// 7. tabela Proprietati_Persoane
		        stmt1.executeUpdate("CREATE TABLE IF NOT EXISTS `Proprietati_Persoane` (`index` int(5) NOT NULL AUTO_INCREMENT,"+
					  "`Proprietăţi` varchar(60) COLLATE utf8_romanian_ci NOT NULL,PRIMARY KEY (`index`)) ENGINE=MyISAM DEFAULT CHARSET=utf8"+
					  " COLLATE=utf8_romanian_ci AUTO_INCREMENT=1");	        		        	            
		        // Se inserează date - tabela Proprietati_Persoane (6)
				stmt.executeUpdate("INSERT INTO `"+numeBaza(date)+"`.`Proprietati_Persoane` (`index` , `Proprietăţi`) VALUES ('1' ,"+
		                " 'Apartament'), ('2' , 'Casă'),('3' , 'Garsonieră')");
				
				// 8. tabela Familii
		        stmt1.executeUpdate("CREATE TABLE IF NOT EXISTS `Familii` ("+
						"`index` mediumint(40) NOT NULL AUTO_INCREMENT,"+
						"`Nume Familie` varchar(150) COLLATE utf8_romanian_ci NOT NULL,"+	
						"`Vârstă Soţ` varchar(20) COLLATE utf8_romanian_ci NOT NULL,"+
						"`Religie Soţ` varchar(25) COLLATE utf8_romanian_ci NOT NULL,"+
						"`Soţul frecventează biserica` varchar(50) COLLATE utf8_romanian_ci NOT NULL,"+
						"`Numărul fişei de membru a soţului` varchar(10) COLLATE utf8_romanian_ci NOT NULL,"+
						"`Vârstă Soţie` varchar(20) COLLATE utf8_romanian_ci NOT NULL,"+
						"`Religie Soţie` varchar(25) COLLATE utf8_romanian_ci NOT NULL,"+
						"`Soţia frecventează biserica` varchar(50) COLLATE utf8_romanian_ci NOT NULL,"+
						"`Numărul fişei de membru a soţiei` varchar(10) COLLATE utf8_romanian_ci NOT NULL,"+
						"`Data Serviciului Civil` date NOT NULL DEFAULT '1800-01-01',"+
						"`Data Serviciului Religios` date NOT NULL DEFAULT '1800-01-01',"+
						"`Nr. Copii` int(2) NOT NULL,"+
						"`Alte persoane aflate în întreţinere` varchar(200) COLLATE utf8_romanian_ci NOT NULL,"+
						"`Prenume soţ soţie` varchar(150) COLLATE utf8_romanian_ci NOT NULL,"+
						"`Alte Detalii` varchar(500) COLLATE utf8_romanian_ci NOT NULL,"+
						"`Data_n corespunzătoare` varchar(50) COLLATE utf8_romanian_ci NOT NULL,"+
						"PRIMARY KEY (`index`)) ENGINE=MyISAM DEFAULT CHARSET=utf8 COLLATE=utf8_romanian_ci AUTO_INCREMENT=1");	        		        	            
   		        
				// 9. tabela Persoane
		        stmt1.executeUpdate("CREATE TABLE IF NOT EXISTS `Persoane` ("+
					"`index` mediumint(50) NOT NULL AUTO_INCREMENT,"+
					"`În viaţă` tinyint(4) NOT NULL,"+
					"`Nume` varchar(30) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
					"`Prenume` varchar(30) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
					"`Data Naşterii` date NOT NULL DEFAULT '1800-01-01',"+
					"`Locul Naşterii` varchar(50) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
					"`Sexul` tinyint(4) NOT NULL,"+
					"`Telefon Fix` varchar(20) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
					"`Telefon Mobil` varchar(20) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
					"`Detalii` mediumtext CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
					"`Starea financiară` varchar(100) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
					"`Starea civilă` enum('căsătorit(ă)','necăsătorit(ă)','văduv(ă)','divorţat(ă)') CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
					" `Tata` varchar(70) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
					 "`Mama` varchar(70) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
				     "`C.I. (B.I.) Seria` varchar(8) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
				     "`C.I. (B.I.) Numărul` varchar(10) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
					 "`C.N.P.` varchar(15) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
					 "`Cartier` varchar(50) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
					 "`Fotografie` varchar(300) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
					 "`Rude grad I Nemântuite` mediumtext CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
				    "`Posesor autoturism` tinyint( 4  )  NOT  NULL ,"+
			        "`Locul de muncă` varchar( 30  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Terenuri deţinute` varchar( 150  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`email` varchar( 30  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Alte meserii cunoscute` varchar( 30  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Limbi străine cunoscute` varchar( 30  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Tip autoturism` varchar( 500 )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Număr permis auto` varchar( 50 )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Serie permis auto` varchar( 15  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Localitatea` varchar( 40  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Strada` varchar( 30  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Numărul` varchar( 6  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Bloc` varchar( 7  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Scara` varchar( 5  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Etaj` varchar( 4  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Nr. Apartament` varchar( 7  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Zona` varchar( 150  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Judeţul` varchar( 40  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Venit lunar` varchar( 30  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+	
			        "`Adus(ă) la Binecuvântare` TINYTEXT NOT NULL ,"+
			        "`Data Binecuvântării` DATE NOT NULL DEFAULT '1800-01-01',"+	
			        "`Transfer în biserică` varchar(150 )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			        "`Dată transfer în biserică` date NOT NULL DEFAULT '1800-01-01',"+
			        "`Transfer din biserică` varchar(150) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+	
			        "`Dată transfer din biserică` date NOT  NULL DEFAULT '1800-01-01',"+
			        "`Plecare temporară adresa` varchar(100) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
			       "`Plecare temporară data` date NOT NULL DEFAULT '1800-01-01',"+
			       "`Plecare temporară detalii` mediumtext CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
			       "`Caz Special Detalii` mediumtext CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
			       "`Caz Special Data` date NOT NULL DEFAULT '1800-01-01',"+
			       "`Orar de muncă(schimb I, II, III)` varchar( 50  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			       "`Slujitor data investirii` date NOT NULL DEFAULT '1800-01-01',"+
			       "`Slujitor detalii` mediumtext CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+ 
			       "`Grupuri data venirii` date NOT NULL DEFAULT '1800-01-01',"+
			       "`Grupuri detalii` mediumtext CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
			       "`Botezat` tinyint(4) NOT NULL,"+
			       "`Data botezului` date NOT NULL DEFAULT '1800-01-01',"+
			       "`Botezat de Slujitor` varchar(50) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
			       "`Botezat în Biserica` varchar(150) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
			       "`Membru din Data` date NOT NULL DEFAULT '1800-01-01',"+
			       "`Modalitatea prin care a devenit membru` varchar(150) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
			       "`Activităţi în Biserică` varchar(150) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
				   "`Observaţii` mediumtext CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+    
				   "`Botezat(ă) cu Duhul Sfânt` tinyint(4) NOT NULL,"+
				   "`Nebotezat(ă) cu Duhul Sfânt` tinyint(4) NOT NULL,"+
				   "`Data decesului` date NOT NULL DEFAULT '1800-01-01',"+
				   "`Data excluderii` date NOT NULL DEFAULT '1800-01-01',"+
				   "`Motivul excluderii` varchar(500) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
				   "`index_Proprietăţi` int(5) NOT NULL,"+
				   "`index_Ocupaţii` int(5) NOT NULL,"+
				   "`index_Slujitori` int(5) NOT NULL,"+
				   "`index_Grupuri` int(5) NOT NULL,"+
				   "`index_Familii` int(5) NOT NULL,"+
				   "`persoane_Întreținere` varchar(500) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
				   "`Situații_Boală_Familie` varchar(500) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
				   "`Trans_Deplasare_Biserică` varchar(500) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
			       // cheia primara
		     	   " PRIMARY KEY (`index`)) ENGINE=MyISAM DEFAULT CHARSET=utf8 AUTO_INCREMENT=1"
					);	        		        	            
		        
				// 10. tabela Registre
		        stmt1.executeUpdate("CREATE TABLE IF NOT EXISTS `Registre` (`index` mediumint(50) NOT NULL AUTO_INCREMENT,"+
					"`Nr. Registru` int(40) NOT NULL,`În viaţă` tinyint(4) NOT NULL,`Nume` varchar(30) COLLATE utf8_romanian_ci NOT NULL,"+
					"`Prenume` varchar(30) COLLATE utf8_romanian_ci NOT NULL,`Data de Naştere` date NOT NULL,`Locul Naşterii` varchar(70) COLLATE utf8_romanian_ci NOT NULL,"+
					"`Sexul` tinyint(4) NOT NULL,`Telefon Fix` varchar(20) COLLATE utf8_romanian_ci NOT NULL,"+
					"`Telefon Mobil` varchar(20) COLLATE utf8_romanian_ci NOT NULL,`Detalii` mediumtext COLLATE utf8_romanian_ci NOT NULL,"+ 
				 	"`Fotografie` varchar(300) COLLATE utf8_romanian_ci NOT NULL,`Botezat(ă)` tinyint(4) NOT NULL,`Data botezului` date NOT NULL,"+				 		
					"PRIMARY KEY (`index`)) ENGINE=MyISAM DEFAULT CHARSET=utf8 COLLATE=utf8_romanian_ci AUTO_INCREMENT=1");		
		      			
				// 11. tabela Nume Copii
		        stmt1.executeUpdate("CREATE TABLE IF NOT EXISTS `Nume Copii` ("+
		        		"`index` MEDIUMINT( 40 ) NOT NULL AUTO_INCREMENT PRIMARY KEY ,"+
				    	"`Copil în viaţă` TINYTEXT NOT NULL ,"+
				        "`Numele Copilului` VARCHAR( 30 ) NOT NULL ,"+
				        "`Prenumele Copilului` VARCHAR( 30 ) NOT NULL ,"+
				    	"`Data Naşterii a Copilului` DATE NOT NULL ,"+
				        "`Vârsta Copilului` VARCHAR( 3 ) NOT NULL,"+
				        "`Adus la Binecuvântare` TINYTEXT NOT NULL ,"+
                        "`Data Binecuvântării` DATE NOT NULL ,"+
				        "`Orfan` TINYTEXT NOT NULL ,"+
				        "`Membru în biserică` enum('DA','NU') CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL, "+
				        "`Frecventează biserica` enum('DA','NU') CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL, "+
				        "`Frecventează altă biserică` enum('DA','NU') CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL, "+
				        "`Activităţi în biserică` VARCHAR( 200 ) NOT NULL ,"+
                        "`Alte Detalii` VARCHAR( 500 ) NOT NULL ,"+
                        "`index_familie` MEDIUMINT( 40 ) NOT NULL"+
                        ") ENGINE=MyISAM DEFAULT CHARSET=utf8 COLLATE=utf8_romanian_ci AUTO_INCREMENT=1");		                       				
		        
            // Modificare_biserica rebuilds each of these tables column for column and copies rows
            // with INSERT ... SELECT *, which matches columns by position. A column added, removed
            // or reordered here therefore has to change there in the same place.
            con1.close();	
		   }catch(Exception e){ 
               System.err.println("Exception: " + e.getMessage());
               // Rethrown so that the caller does not register the church
               throw e;
            }	  		   
    }
    
    // Modificarea datelor unei biserici; la schimbarea numelui tabelele se muta in noua baza de date
    public void Modificare_biserica(String original, String modificare, String modificare2, String optional, String cult){                     

        // Se init
        partitia3=new CalePartitie();
        // original is the current registry and database name, modificare the new name, modificare2
        // the new adresa value, and optional and cult the new values for the optional and cultul
        // columns.
        partitia3.Partitia();
   	    // Se preia username si parola
	     try{    	 
	        computername = System.getProperty("user.name");
	    	BufferedReader in = new BufferedReader(new FileReader(partitia3.Partitia1+"/.Evidenta_biserici/mysql_user"));
	    	user1=in.readLine().toString();
	        pass1=in.readLine().toString();    	
	        in.close();
	     }catch(IOException e){}
	        
		 // The method has three separate try blocks, each with its own connection. A failure in
		 // the second does not stop the third. If CREATE DATABASE fails, for example because a
		 // database with the new name exists already, the method returns before the registry row
		 // is updated and before the table move.
		 try {
             // Se decripteaza utilizatorul si parola
		      decrypt1=SimpleStringCipher.decrypt(user1);
		      decrypt2=SimpleStringCipher.decrypt(pass1);  
		      
		      // URL DE CONEXIUNE
		      Class.forName("com.mysql.jdbc.Driver").newInstance();
		      // A server-level connection is used because the new database is created next to
		      // original. USE original throws if that database is missing, and with a changed name
		      // that ends the method in the catch below.
		      Connection con8 = DriverManager.getConnection("jdbc:mysql://localhost/?characterEncoding=UTF-8", decrypt1, decrypt2);				
		      if(!con8.isClosed()){
					// Se creeaza o interogare
			      stmt2 = con8.createStatement();
			      stmt2.execute("USE `"+numeBaza(original)+"`");
		      }
		      ResultSet rs2=null;
		      // Se executa interogarea doar daca se modifica numele bisericii
		      if(!(original.equals(modificare)))
		   	  stmt2.executeUpdate("CREATE DATABASE `"+numeBaza(modificare)+"` DEFAULT CHARACTER SET utf8 COLLATE utf8_romanian_ci");
			  con8.close();
		   }catch(Exception e){ 
			   System.err.println("Exception: " + e.getMessage());
			   // For example, renaming "A" to "B" when "B" already exists makes CREATE DATABASE
			   // throw, and the method returns with the registry row and database A unchanged.
			   // Keeping the name "A" never runs CREATE DATABASE, so a failure here can only come
			   // from connecting or from USE, and it is ignored.
			   if(!(original.equals(modificare))) return;
		   }	
		   
		   // Address and cultul are written even when the name is unchanged, so this block also
		   // handles plain edits.
		   try {
			   
	            // Se decripteaza utilizatorul si parola
			      decrypt1=SimpleStringCipher.decrypt(user1);
			      // Credentials are decrypted again from the user1 and pass1 read at the top of
			      // the method.
			      decrypt2=SimpleStringCipher.decrypt(pass1);  	
			      
			      // URL DE CONEXIUNE
			      Class.forName("com.mysql.jdbc.Driver").newInstance();
			      Connection con4 = DriverManager.getConnection("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);				
					if(!con4.isClosed()){
						// Se creeaza o interogare
						stmt4 = con4.createStatement();
					}
					ResultSet rs2=null;	
					// The four UPDATEs run in a fixed order: address and cultul are matched on the
					// old name, then denumire is changed, and the optional update is matched on
					// the new name. Renaming "A" to "B": the first two match rows named "A", the
					// third turns them into "B", and the fourth matches "B". Running the rename
					// first would leave the first two matching nothing.
					PreparedStatement update=con4.prepareStatement("UPDATE `evidenţă_biserici`.`biserici` SET `adresa` = ? WHERE `biserici`.`denumire` = ?");
					update.setString(1, modificare2);
					update.setString(2, original);
					update.executeUpdate();
					update=con4.prepareStatement("UPDATE `evidenţă_biserici`.`biserici` SET `cultul` = ? WHERE `biserici`.`denumire` = ?");
					update.setString(1, cult);
					update.setString(2, original);
					update.executeUpdate();
					update=con4.prepareStatement("UPDATE `evidenţă_biserici`.`biserici` SET `denumire` = ? WHERE `biserici`.`denumire` = ?");
					update.setString(1, modificare);
					update.setString(2, original);
					update.executeUpdate();
					// Se modifica numele bisericii optionale
					update=con4.prepareStatement("UPDATE `evidenţă_biserici`.`biserici` SET `optional` = ? WHERE `biserici`.`denumire` = ?");
                    // An optional value equal to the new name is stored as "", the same rule
                    // Inserare_biserica2 applies when optional equals the church's own name.
                    if(!(optional.equals(modificare)))
					// se modifica numele ('filialei')	
                    update.setString(1, optional);
                    else
                     update.setString(1, "");
                    // Keyed on modificare because the rename has already run; when the name is
                    // unchanged, modificare equals original and the same row is hit.
                    update.setString(2, modificare);
                    update.executeUpdate();
					con4.close();
			   }catch(Exception e){ 
				   System.err.println("Exception: " + e.getMessage());
			   }		
	    // Se executa cele urmatoare linii cod doar daca numele bisericii a fost modificat
		if(!(original.equals(modificare)))
		{	   	   
	   	// Reached only when the name changed and the first block succeeded in creating the new
	   	// database, because that block returns otherwise.
	   	try {	
        // Se decripteaza utilizatorul si parola
	      decrypt1=SimpleStringCipher.decrypt(user1);
	      decrypt2=SimpleStringCipher.decrypt(pass1);  
	      
	      // URL DE CONEXIUNE
	      Class.forName("com.mysql.jdbc.Driver").newInstance();
	      Connection con3 = DriverManager.getConnection("jdbc:mysql://localhost/?characterEncoding=UTF-8", decrypt1, decrypt2);				
			if(!con3.isClosed()){
				// Se creeaza o interogare
				stmt3 = con3.createStatement();
				// USE makes the new database the default, but every statement below names its
				// database explicitly, so one connection reaches both the old and the new tables.
				stmt3.execute("USE `"+numeBaza(modificare)+"`");
			}
			// Each table moves in three steps: it is created in the new database with the same
			// columns in the same order as in Insereaza_Date, every row is copied with INSERT ...
			// SELECT *, and then the original is dropped. The copy keeps the existing index
			// values. A source table is dropped only after its copy succeeds, because any failure
			// jumps straight to the catch.
			ResultSet rs2=null;				
   		    // 1. Se muta tabela Biserica in noua baza de date
   		    stmt3.executeUpdate("CREATE  TABLE  `"+numeBaza(modificare)+"`.`Biserica` (  `index` mediumint( 40  )  NOT  NULL  AUTO_INCREMENT ,"+
   		        "`Adresa` mediumtext COLLATE utf8_romanian_ci NOT  NULL ,"+
   		        "`Filiala` tinyint( 4  )  NOT  NULL ,"+
   		        "`index_Proprietăţi` int(5) NOT NULL,"+
	   		     "PRIMARY  KEY (  `index`  )  ) ENGINE  =  MyISAM  DEFAULT CHARSET  = utf8 COLLATE  = utf8_romanian_ci");
   		               // Se salveaza datele
	   		    stmt3.executeUpdate("INSERT INTO `"+numeBaza(modificare)+"`.`Biserica` SELECT * FROM `"+numeBaza(original)+"`.`Biserica`");
    		        // Se sterge tabela `Biserica`
	   		    stmt3.executeUpdate("DROP TABLE `"+numeBaza(original)+"`.`Biserica`");	   
	   		    
	   		    // 2. Se fa identic pentru toate celelalte tabele
	   		    stmt3.executeUpdate("CREATE  TABLE  `"+numeBaza(modificare)+"`.`Selectii` (  `index` mediumint( 40  )  NOT  NULL  AUTO_INCREMENT ,"+
	   		    "`Numele` varchar(100) COLLATE utf8_romanian_ci NOT NULL,"+
	   		    "`Prenumele` varchar(100) COLLATE utf8_romanian_ci NOT NULL,"+
	   		    "`Sexul` tinyint(4) NOT NULL,"+
	   		    "`Vârsta` int(10) NOT NULL,"+
	   		    "`index soţ/soţie` mediumint(50) NOT NULL,"+ 	
	   	     	"PRIMARY  KEY (  `index`  )  ) ENGINE  =  MyISAM  DEFAULT CHARSET  = utf8 COLLATE  = utf8_romanian_ci");
	   		    stmt3.executeUpdate("INSERT INTO `"+numeBaza(modificare)+"`.`Selectii` SELECT * FROM `"+numeBaza(original)+"`.`Selectii`");
	   		    stmt3.executeUpdate("DROP TABLE `"+numeBaza(original)+"`.`Selectii`");	   
	   		    
	   		    // Some tables here use CREATE TABLE IF NOT EXISTS and others plain CREATE TABLE;
	   		    // the new database was created empty in the first block, so both forms create the
	   		    // table.
	   		    stmt3.executeUpdate("CREATE TABLE IF NOT EXISTS `"+numeBaza(modificare)+"`.`Proprietati_biserici` " +
	   		    "(`index` int(5) NOT NULL AUTO_INCREMENT,`Proprietăţi` varchar(60) COLLATE utf8_romanian_ci NOT NULL,"+
	   		    "`Numărul` varchar(8) COLLATE utf8_romanian_ci NOT NULL,PRIMARY KEY (`index`)) ENGINE=MyISAM DEFAULT CHARSET=utf8"+ 
	   		    " COLLATE=utf8_romanian_ci AUTO_INCREMENT=1");
	   		    stmt3.executeUpdate("INSERT INTO `"+numeBaza(modificare)+"`.`Proprietati_biserici` SELECT * FROM `"+numeBaza(original)+"`.`Proprietati_biserici`");
	   		    stmt3.executeUpdate("DROP TABLE `"+numeBaza(original)+"`.`Proprietati_biserici`");
	   		        	   	   
	   		    stmt3.executeUpdate("CREATE TABLE IF NOT EXISTS `"+numeBaza(modificare)+"`.`Tabel_Ocupatii` (`index` int(5) NOT NULL AUTO_INCREMENT,"+
					    "`Ocupaţii` varchar(60) COLLATE utf8_romanian_ci NOT NULL,PRIMARY KEY (`index`)) ENGINE=MyISAM DEFAULT CHARSET=utf8"+
					    " COLLATE=utf8_romanian_ci AUTO_INCREMENT=1");
	   		    stmt3.executeUpdate("INSERT INTO `"+numeBaza(modificare)+"`.`Tabel_Ocupatii` SELECT * FROM `"+numeBaza(original)+"`.`Tabel_Ocupatii`");
	   		    stmt3.executeUpdate("DROP TABLE `"+numeBaza(original)+"`.`Tabel_Ocupatii`");
	   		        	   
	   		    stmt3.executeUpdate("CREATE TABLE IF NOT EXISTS `"+numeBaza(modificare)+"`.`Tabel_Slujitori` (`index` int(5) NOT NULL AUTO_INCREMENT,"+
			            "`Slujitori` varchar(60) COLLATE utf8_romanian_ci NOT NULL,PRIMARY KEY (`index`)) ENGINE=MyISAM DEFAULT CHARSET=utf8"+
		                " COLLATE=utf8_romanian_ci AUTO_INCREMENT=1");  	    		        	            
  		        stmt3.executeUpdate("INSERT INTO `"+numeBaza(modificare)+"`.`Tabel_Slujitori` SELECT * FROM `"+numeBaza(original)+"`.`Tabel_Slujitori`");
	   		    stmt3.executeUpdate("DROP TABLE `"+numeBaza(original)+"`.`Tabel_Slujitori`"); 
	   
	   		    stmt3.executeUpdate("CREATE TABLE IF NOT EXISTS `"+numeBaza(modificare)+"`.`Tabel_Grupuri` (`index` int(5) NOT NULL AUTO_INCREMENT,"+
					"`Grupuri` varchar(60) COLLATE utf8_romanian_ci NOT NULL,PRIMARY KEY (`index`)) ENGINE=MyISAM DEFAULT CHARSET=utf8"+
					" COLLATE=utf8_romanian_ci AUTO_INCREMENT=1");  	    		        	            
		        stmt3.executeUpdate("INSERT INTO `"+numeBaza(modificare)+"`.`Tabel_Grupuri` SELECT * FROM `"+numeBaza(original)+"`.`Tabel_Grupuri`");
	   		    stmt3.executeUpdate("DROP TABLE `"+numeBaza(original)+"`.`Tabel_Grupuri`"); 
 
	   		    stmt3.executeUpdate("CREATE TABLE IF NOT EXISTS `"+numeBaza(modificare)+"`.`Proprietati_Persoane` (`index` int(5) NOT NULL AUTO_INCREMENT,"+
	                "`Proprietăţi` varchar(60) COLLATE utf8_romanian_ci NOT NULL,PRIMARY KEY (`index`)) ENGINE=MyISAM DEFAULT CHARSET=utf8"+
		            " COLLATE=utf8_romanian_ci AUTO_INCREMENT=1");  	    		        	            
		        stmt3.executeUpdate("INSERT INTO `"+numeBaza(modificare)+"`.`Proprietati_Persoane` SELECT * FROM `"+numeBaza(original)+"`.`Proprietati_Persoane`");
	   		    stmt3.executeUpdate("DROP TABLE `"+numeBaza(original)+"`.`Proprietati_Persoane`"); 

	   		    // urmeaza 7. Familii
	   		    stmt3.executeUpdate("CREATE  TABLE  `"+numeBaza(modificare)+"`.`Familii`"+
                       "(  `index` mediumint( 40  )  NOT  NULL  AUTO_INCREMENT ,"+
                       "`Nume Familie` varchar( 150  )  COLLATE utf8_romanian_ci NOT  NULL ,"+
                       "`Vârstă Soţ` varchar( 20  )  COLLATE utf8_romanian_ci NOT  NULL ,"+
                       "`Religie Soţ` varchar(25) COLLATE utf8_romanian_ci NOT NULL,"+
 				       "`Soţul frecventează biserica` varchar(50) COLLATE utf8_romanian_ci NOT NULL,"+
 				       "`Numărul fişei de membru a soţului` varchar(10) COLLATE utf8_romanian_ci NOT NULL,"+
					   "`Vârstă Soţie` varchar( 20  )  COLLATE utf8_romanian_ci NOT  NULL ,"+
 				       "`Religie Soţie` varchar(25) COLLATE utf8_romanian_ci NOT NULL,"+
 				       "`Soţia frecventează biserica` varchar(50) COLLATE utf8_romanian_ci NOT NULL,"+
 				       "`Numărul fişei de membru a soţiei` varchar(10) COLLATE utf8_romanian_ci NOT NULL,"+
					   "`Data Serviciului Civil` date NOT  NULL DEFAULT '1800-01-01',"+
					   "`Data Serviciului Religios` date NOT  NULL DEFAULT '1800-01-01',"+
					   "`Nr. Copii` int( 2  )  NOT  NULL ,"+
					   "`Alte persoane aflate în întreţinere` varchar(200) COLLATE utf8_romanian_ci NOT NULL,"+
					   "`Prenume soţ soţie` varchar(150) COLLATE utf8_romanian_ci NOT NULL,"+
					   "`Alte Detalii` varchar(500) COLLATE utf8_romanian_ci NOT NULL,"+
					   "`Data_n corespunzătoare` varchar(50) COLLATE utf8_romanian_ci NOT NULL,"+					   
	                   "PRIMARY  KEY (  `index`  )  ) ENGINE  =  MyISAM  DEFAULT CHARSET  = utf8 COLLATE  = utf8_romanian_ci");            
	   		
	   		    // If this copy fails, the lookup tables above are already in the new database,
	   		    // while Familii and every table after it remain in original. The original database
	   		    // is then not dropped, because DROP DATABASE is never reached.
	   		    stmt3.executeUpdate("INSERT INTO `"+numeBaza(modificare)+"`.`Familii` SELECT * FROM `"+numeBaza(original)+"`.`Familii`");
	   		    stmt3.executeUpdate("DROP TABLE `"+numeBaza(original)+"`.`Familii`"); 
	   		    
	   		    // urmeaza 8. Persoane (principala)	   		    	                    	        		        	            
	   		    stmt3.executeUpdate("CREATE  TABLE  `"+numeBaza(modificare)+"`.`Persoane` ("+
	   		    "  `index` mediumint( 50  )  NOT  NULL  AUTO_INCREMENT ,"+
	   		    "`În viaţă` tinyint( 4  )  NOT  NULL ,"+
	   		    "`Nume` varchar( 30  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
	   		    "`Prenume` varchar( 30  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
	   		    "`Data Naşterii` date NOT  NULL DEFAULT '1800-01-01',"+
	   		    "`Locul Naşterii` varchar( 50  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
	   		    "`Sexul` tinyint( 4  )  NOT  NULL ,"+
	   		    "`Telefon Fix` varchar( 20  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
       		    "`Telefon Mobil` varchar( 20  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
    		    "`Detalii` mediumtext CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
    		    "`Starea financiară` varchar( 100  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
    		    "`Starea civilă` enum('căsătorit(ă)','necăsătorit(ă)','văduv(ă)','divorţat(ă)') CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
    		    " `Tata` varchar( 70  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
    			"`Mama` varchar( 70  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
    			"`C.I. (B.I.) Seria` varchar( 8  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
    			"`C.I. (B.I.) Numărul` varchar( 10  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				"`C.N.P.` varchar( 15  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+   	    			   
				"`Cartier` varchar( 50  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+ 
				"`Fotografie` varchar( 300  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+  
				"`Rude grad I Nemântuite` mediumtext CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				"`Posesor autoturism` tinyint( 4  )  NOT  NULL ,"+
				"`Locul de muncă` varchar( 30  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				"`Terenuri deţinute` varchar( 150  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				"`email` varchar( 30  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				"`Alte meserii cunoscute` varchar( 30  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				"`Limbi străine cunoscute` varchar( 30  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				"`Tip autoturism` varchar( 500 )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				"`Număr permis auto` varchar( 50 )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				"`Serie permis auto` varchar( 15  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				"`Localitatea` varchar( 40  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				"`Strada` varchar( 30  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				"`Numărul` varchar( 6  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				"`Bloc` varchar( 7  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				"`Scara` varchar( 5  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				"`Etaj` varchar( 4  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				 "`Nr. Apartament` varchar( 7  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				 "`Zona` varchar( 150  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				 "`Judeţul` varchar( 40  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
				 "`Venit lunar` varchar( 30  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+ 
			     "`Adus(ă) la Binecuvântare` TINYTEXT NOT NULL ,"+
			     "`Data Binecuvântării` DATE NOT NULL DEFAULT '1800-01-01',"+	
			     "`Transfer în biserică` varchar( 150  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			     "`Dată transfer în biserică` date NOT  NULL DEFAULT '1800-01-01',"+
			     "`Transfer din biserică` varchar( 150  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			     "`Dată transfer din biserică` date NOT  NULL DEFAULT '1800-01-01',"+
			     "`Plecare temporară adresa` varchar( 100  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			     "`Plecare temporară data` date NOT  NULL DEFAULT '1800-01-01',"+
			     "`Plecare temporară detalii` mediumtext CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			     "`Caz Special Detalii` mediumtext CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			     "`Caz Special Data` date NOT  NULL DEFAULT '1800-01-01',"+
			     "`Orar de muncă(schimb I, II, III)` varchar( 50  )  CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			     "`Slujitor data investirii` date NOT  NULL DEFAULT '1800-01-01',"+
			     "`Slujitor detalii` mediumtext CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+
			     "`Grupuri data venirii` date NOT  NULL DEFAULT '1800-01-01',"+
			     "`Grupuri detalii` mediumtext CHARACTER  SET utf8 COLLATE utf8_romanian_ci NOT  NULL ,"+ 
			     " `Botezat` tinyint( 4  )  NOT  NULL , `Data botezului` date NOT  NULL DEFAULT '1800-01-01',"+
			     "`Botezat de Slujitor` varchar(50) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
			     "`Botezat în Biserica` varchar(150) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
			     "`Membru din Data` date NOT NULL DEFAULT '1800-01-01',"+
			     "`Modalitatea prin care a devenit membru` varchar(150) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
			     "`Activităţi în Biserică` varchar(150) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
			     "`Observaţii` mediumtext CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL, " +		   
			     "`Botezat(ă) cu Duhul Sfânt` tinyint( 4  )  NOT  NULL ,"+
			     "`Nebotezat(ă) cu Duhul Sfânt` tinyint( 4  )  NOT  NULL ,"+
			     "`Data decesului` date NOT  NULL DEFAULT '1800-01-01',"+
			     "`Data excluderii` date NOT NULL DEFAULT '1800-01-01',"+
			     "`Motivul excluderii` varchar(500) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
			     "`index_Proprietăţi` int(5) NOT NULL,"+
			     "`index_Ocupaţii` int(5) NOT NULL,"+
			     "`index_Slujitori` int(5) NOT NULL,"+
			     "`index_Grupuri` int(5) NOT NULL,"+
			     "`index_Familii` int(5) NOT NULL,"+
			     "`persoane_Întreținere` varchar(500) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
			     "`Situații_Boală_Familie` varchar(500) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
			     "`Trans_Deplasare_Biserică` varchar(500) CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL,"+
		    	 "PRIMARY  KEY (  `index`  )  ) ENGINE  =  MyISAM  DEFAULT CHARSET  = utf8;"
					);	        		        	                   	        		        	            
			    // Persoane has the longest column list. The copy throws unless its column count
			    // and types line up with the source table position by position, and in that case
			    // original keeps this table and the ones after it.
			    stmt3.executeUpdate("INSERT INTO `"+numeBaza(modificare)+"`.`Persoane` SELECT * FROM `"+numeBaza(original)+"`.`Persoane`");
			    stmt3.executeUpdate("DROP TABLE `"+numeBaza(original)+"`.`Persoane`");
			    
			    // urmeaza 9. Registre
			    stmt3.executeUpdate("CREATE  TABLE  `"+numeBaza(modificare)+"`.`Registre` (  `index` mediumint( 50  )  NOT  NULL  AUTO_INCREMENT ,"+
				    "`Nr. Registru` int( 40  )  NOT  NULL ,"+
				    "`În viaţă` tinyint( 4  )  NOT  NULL ,"+
				    "`Nume` varchar( 30  )  COLLATE utf8_romanian_ci NOT  NULL ,"+
				    "`Prenume` varchar( 30  )  COLLATE utf8_romanian_ci NOT  NULL ,"+
				    "`Data de Naştere` date NOT  NULL ,"+
				    "`Locul Naşterii` varchar( 70  )  COLLATE utf8_romanian_ci NOT  NULL ,"+
                    "`Sexul` tinyint( 4  )  NOT  NULL ,"+
                    "`Telefon Fix` varchar( 20  )  COLLATE utf8_romanian_ci NOT  NULL ,"+
                    "`Telefon Mobil` varchar( 20  )  COLLATE utf8_romanian_ci NOT  NULL ,"+
                    "`Detalii` mediumtext COLLATE utf8_romanian_ci NOT  NULL ,"+
                    "`Fotografie` varchar( 300  )  COLLATE utf8_romanian_ci NOT  NULL ,"+
				    "`Botezat(ă)` tinyint( 4  )  NOT  NULL ,"+
				    "`Data botezului` date NOT  NULL ,"+				 		
				    "PRIMARY  KEY (  `index`  )  ) ENGINE  =  MyISAM  DEFAULT CHARSET  = utf8 COLLATE  = utf8_romanian_ci");
	        		        	            
			    stmt3.executeUpdate("INSERT INTO `"+numeBaza(modificare)+"`.`Registre` SELECT * FROM `"+numeBaza(original)+"`.`Registre`");
			    stmt3.executeUpdate("DROP TABLE `"+numeBaza(original)+"`.`Registre`;");
			    
			    // urmeaza 10. Nume Copii
			    stmt3.executeUpdate("CREATE TABLE IF NOT EXISTS `"+numeBaza(modificare)+"`.`Nume Copii` ("+
	        		"`index` MEDIUMINT( 40 ) NOT NULL AUTO_INCREMENT PRIMARY KEY ,"+
			    	"`Copil în viaţă` TINYTEXT NOT NULL ,"+
			        "`Numele Copilului` VARCHAR( 30 ) NOT NULL ,"+
			        "`Prenumele Copilului` VARCHAR( 30 ) NOT NULL ,"+
			    	"`Data Naşterii a Copilului` DATE NOT NULL ,"+
			        "`Vârsta Copilului` VARCHAR( 3 ) NOT NULL,"+
			        "`Adus la Binecuvântare` TINYTEXT NOT NULL ,"+
                    "`Data Binecuvântării` DATE NOT NULL ,"+
			        "`Orfan` TINYTEXT NOT NULL ,"+
			        "`Membru în biserică` enum('DA','NU') CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL, "+
			        "`Frecventează biserica` enum('DA','NU') CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL, "+
			        "`Frecventează altă biserică` enum('DA','NU') CHARACTER SET utf8 COLLATE utf8_romanian_ci NOT NULL, "+
			        "`Activităţi în biserică` VARCHAR( 200 ) NOT NULL ,"+
                    "`Alte Detalii` VARCHAR( 500 ) NOT NULL ,"+
                    "`index_familie` MEDIUMINT( 40 ) NOT NULL"+
                    ") ENGINE=MyISAM DEFAULT CHARSET=utf8 COLLATE=utf8_romanian_ci AUTO_INCREMENT=1");		                       				    
			    stmt3.executeUpdate("INSERT INTO `"+numeBaza(modificare)+"`.`Nume Copii` SELECT * FROM `"+numeBaza(original)+"`.`Nume Copii`");
			    // Nume Copii is the last table moved; after this drop, original holds none of the
			    // eleven tables that Insereaza_Date creates.
			    stmt3.executeUpdate("DROP TABLE `"+numeBaza(original)+"`.`Nume Copii`;");
   		    

	    // Dropping the old database comes last, after every table has been copied and dropped;
	    // anything else it still contains is removed with it.
	    stmt3.executeUpdate("DROP DATABASE `"+numeBaza(original)+"`");
   		    con3.close();
  	   }catch(Exception e){ 
           // Errors are printed only; the tables moved so far stay in modificare and the rest stay
           // in original.
           System.err.println("Exception: " + e.getMessage());
        }
     }
	}
    
   /**
    * Deletes the church named test: it removes the registry row, drops the church's database, and
    * then adjusts the position k stored in index_biserica against Rind and the row count of table.
    * It returns the position to use afterwards, which is k unchanged, k minus one, or 0, and sets
    * the text of conditie to "true" when it resets to 0. If the delete or the drop throws, the
    * message is printed and k comes back as it was passed in.
    */
   public int Sterge_biserica(String test, int k, JTable table, int Rind, JLabel conditie){
       
       // Se init
       partitia4=new CalePartitie();
       partitia4.Partitia();
  	    // Se preia username si parola
	     try{    	 
	        computername = System.getProperty("user.name");
	    	BufferedReader in = new BufferedReader(new FileReader(partitia4.Partitia1+"/.Evidenta_biserici/mysql_user"));
	    	user1=in.readLine().toString();
	        pass1=in.readLine().toString();    	
	        in.close();
	     }catch(IOException e){}

	     try {
		     // Se decripteaza utilizatorul si parola
		     decrypt1=SimpleStringCipher.decrypt(user1);
		     decrypt2=SimpleStringCipher.decrypt(pass1);  
		  
		     // URL DE CONEXIUNE
		     Class.forName("com.mysql.jdbc.Driver").newInstance();
		     con2 = DriverManager.getConnection("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);				
	
             // Se creeaza o interogare
			 stmt6=con2.createStatement();
		     // The registry row is deleted before the database is dropped. A DROP failure, such as
		     // no database of that name existing, therefore leaves the row already gone and skips
		     // the index update below.
		     PreparedStatement delete=con2.prepareStatement("DELETE FROM `evidenţă_biserici`.`biserici` WHERE `biserici`.`denumire` = ?");
		     delete.setString(1, test);
		     delete.executeUpdate();
		     stmt6.executeUpdate("DROP DATABASE `"+numeBaza(test)+"`");	

		     System.out.println("numarul k = "+k);
		     // table is not changed by this method, so its row count is whatever the JTable holds
		     // at this moment. Example with 5 rows and Rind 2: k 4 becomes 3 and is stored; k 1 is
		     // returned unchanged and nothing is written; k 2 (equal to Rind) or k 5 (past the
		     // end) go to the else branch and reset to 0.
		     if(k<table.getRowCount()&&k!=Rind)
		     {
		      // k > Rind means the stored position lay after Rind, so it shifts down by one; the
		      // repeated bound check is already ensured by the outer condition.
		      if(k<table.getRowCount()&&k>Rind) {
		      // k is decremented before the UPDATE runs, so if that UPDATE throws, the decremented
		      // value is still returned.
		      k--;	 
		      stmt7=con2.createStatement();
		      // k is an int concatenated into the SQL, so it cannot carry quotes. The position
		      // lives in the index_biserica row with ind = 1.
		      stmt7.executeUpdate("UPDATE `evidenţă_biserici`.`index_biserica` SET `index` = "+k+" WHERE `index_biserica`.`ind` =1");
		      }
		     }
		     else{
		     stmt7=con2.createStatement();
		     // Both remaining cases, k equal to Rind and k at or past the row count, store 0.
		     stmt7.executeUpdate("UPDATE `evidenţă_biserici`.`index_biserica` SET `index` = 0 WHERE `index_biserica`.`ind` =1");
		     k=0;
		     // The text of conditie becomes "true" only on this reset path, so a caller reading
		     // the label can tell a reset from a shift or an unchanged k.
		     conditie.setText("true");
	         System.out.println("returnare = "+k);
		     }
		     
             con2.close();
		     
	     }catch(Exception e){ 
		      System.err.println("Exception: " + e.getMessage());
		 }	    
	     System.out.println("Ce se returneaza = "+k);		     
		 // The value returned is the possibly adjusted k; when an exception came before the index
		 // update, it is the value passed in.
		 return k;
   } 
   

}
