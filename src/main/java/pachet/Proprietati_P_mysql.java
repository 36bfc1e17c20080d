/*
 * Adds, renames and deletes entries in the one-column Proprietati_Persoane table inside a schema
 * named by the caller, in the MySQL database on localhost. Every method reads two encrypted lines
 * from mysql_user under the Partitia1 path, decrypts them with SimpleStringCipher, connects, runs
 * prepared statements and closes. The credential fields and the connection and statement fields
 * each method uses are overwritten on every call. On a database error, the connection goes to
 * Persoane.inchide and only the message is printed.
 */
package pachet;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class Proprietati_P_mysql {

        public Connection con,con1,con2;           
	public String decrypt1, decrypt2, user1, pass1;  
        public String computername;
	public ResultSet rs;
	public Statement stmt,stmt1,stmt2,stmt3,stmt4, stmt6, stmt7;
	public CalePartitie partitia, partitia1, partitia2;
	
        /**
         * Inserts one row holding proprietate_p into schema biserica. The value is bound as a
         * parameter, and the schema name is quoted by doubling its backticks.
         */
        public void Inserare_proprietate_p2(String biserica, String proprietate_p){                
            
            
            partitia=new CalePartitie();
            partitia.Partitia(); 
            
            try {    
                computername = System.getProperty("user.name");
		
                // Line one is the encrypted user name and line two the encrypted password. A file
                // with fewer lines makes toString throw a NullPointerException, which escapes the
                // IOException catch.
                BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1 +"/.Evidenta_biserici/mysql_user"));					
		user1 = in.readLine().toString();
                pass1 = in.readLine().toString();
                in.close();
            } catch (IOException e) {System.err.println("Exception: " + e.getMessage());}
            
            
            try {

				// If the read failed, only its message was printed, and these calls get the
				// previous values of user1 and pass1, null on a new instance.
				decrypt1 = SimpleStringCipher.decrypt(user1);
                decrypt2 = SimpleStringCipher.decrypt(pass1);

				// Loading the driver class lets DriverManager serve the jdbc:mysql URL. A missing
				// class ends in the catch below.
				Class.forName("com.mysql.jdbc.Driver").newInstance();
				con = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
				
				if (!con.isClosed()) {rs =  null;}
				// Backtick doubling keeps the schema inside one quoted identifier: biserica x`y
				// becomes `x``y`, so MySQL reads the name x`y.
				PreparedStatement pstmt = con.prepareStatement("INSERT INTO `" + String.valueOf(biserica).replace("`", "``") +"`.`Proprietati_Persoane` (`Proprietăţi`) VALUES (?)");
				stmt = pstmt;
				pstmt.setString(1, proprietate_p);
				pstmt.executeUpdate();
				
				
				con.close();
				

			} catch (Exception e) {
				// con is handed to Persoane.inchide before the message is printed. The method
				// still returns normally, so callers learn of no failure.
				Persoane.inchide(con);
				System.err.println("Exception: " + e.getMessage());

			}
        }    
        
        public void Sterge_proprietate_p(String test, String proprietate_p){                
            
            
            partitia1=new CalePartitie();
            partitia1.Partitia(); 
            
            try {    
                computername = System.getProperty("user.name");
		
                BufferedReader in = new BufferedReader(new FileReader(partitia1.Partitia1 +"/.Evidenta_biserici/mysql_user"));					
		user1 = in.readLine().toString();
                pass1 = in.readLine().toString();
                in.close();
            } catch (IOException e) {System.err.println("Exception: " + e.getMessage());}
            
            
            try {

				decrypt1 = SimpleStringCipher.decrypt(user1);
                                decrypt2 = SimpleStringCipher.decrypt(pass1);

				Class.forName("com.mysql.jdbc.Driver").newInstance();
				con2 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
				
				// Removes every row of schema test whose Proprietăţi equals proprietate_p. When
				// nothing matches, no rows change and no error is raised.
				PreparedStatement pstmt = con2.prepareStatement("DELETE FROM `" + String.valueOf(test).replace("`", "``") +"`.`Proprietati_Persoane`"
                                        + "WHERE `Proprietati_Persoane`.`Proprietăţi` = ?");
				stmt6 = pstmt;
				pstmt.setString(1, proprietate_p);
				pstmt.executeUpdate();
				
				con2.close();
				

			} catch (Exception e) {
				Persoane.inchide(con2);
				System.err.println("Exception: " + e.getMessage());

			}
        }  
        
        
        /**
         * data1 is the schema, data3 the current name and data2 the new one.
         */
        public void Modificare_proprietate_p(String data1, String data2, String data3){               
            
            
            partitia2=new CalePartitie();
            partitia2.Partitia(); 
            
            
            try {    
                computername = System.getProperty("user.name");
		
                BufferedReader in = new BufferedReader(new FileReader(partitia2.Partitia1 +"/.Evidenta_biserici/mysql_user"));					
		user1 = in.readLine().toString();
                pass1 = in.readLine().toString();
                in.close();
            } catch (IOException e) {System.err.println("Exception: " + e.getMessage());}
            
            
            try {

				decrypt1 = SimpleStringCipher.decrypt(user1);
                                decrypt2 = SimpleStringCipher.decrypt(pass1);

				Class.forName("com.mysql.jdbc.Driver").newInstance();
				con2 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
				
                                // Renames every row named data3. For example, data3 "Icoana" and
                                // data2 "Icoana veche" turn all Icoana rows into Icoana veche; if
                                // data2 equals data3, the rows stay the same.
                                PreparedStatement pstmt = con2.prepareStatement("UPDATE `" + String.valueOf(data1).replace("`", "``") +"`.`Proprietati_Persoane`"
                                        + "SET `Proprietăţi` = ? "
                                        + "WHERE `Proprietati_Persoane`.`Proprietăţi` = ?");
				stmt6 = pstmt;
				pstmt.setString(1, data2);
				pstmt.setString(2, data3);
				pstmt.executeUpdate();
				
				con2.close();
    
                        } catch (Exception e) {
				Persoane.inchide(con2);
				System.err.println("Exception: " + e.getMessage());

			}
        }
}
