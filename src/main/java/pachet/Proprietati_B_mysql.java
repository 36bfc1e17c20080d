/*
 * Adds, deletes and edits rows of the Proprietati_biserici table inside a schema named by the
 * caller, in the MySQL database on localhost. Each method repeats the same steps: call Partitia()
 * on a new CalePartitie, read two encrypted lines from mysql_user under its Partitia1 path, pass
 * them through SimpleStringCipher.decrypt, connect, run prepared statements and close. The public
 * fields are shared, and each call overwrites the credential fields and the connection and
 * statement fields it uses. Errors in the database step are printed to standard error and never
 * reach the caller.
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

public class Proprietati_B_mysql {

        /**
         * Insert sets only con, while delete and update set con2; con1 is never set by these
         * methods.
         */
        public Connection con,con1,con2;           
	public String decrypt1, decrypt2, user1, pass1;  
        public String computername;
	public ResultSet rs;
	public Statement stmt,stmt1,stmt2,stmt3,stmt4, stmt6, stmt7;
	public CalePartitie partitia, partitia1, partitia2;
	
        /**
         * Inserts one row (proprietate_b, numar_b) into schema biserica. The two values are bound
         * as parameters, so any text is stored as given, while biserica is quoted as an
         * identifier.
         */
        public void Inserare_proprietate_b2(String biserica, String proprietate_b, String numar_b){                
            
            
            partitia=new CalePartitie();
            partitia.Partitia(); 
            
            try {    
                computername = System.getProperty("user.name");
		
                // The file must hold the encrypted user name on its first line and the password on
                // its second. With fewer lines, readLine returns null and toString throws a
                // NullPointerException, which the IOException catch does not take, so the
                // exception leaves the method.
                BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1 +"/.Evidenta_biserici/mysql_user"));					
		user1 = in.readLine().toString();
                pass1 = in.readLine().toString();
            } catch (IOException e) {}
            
            
            // A failed read is ignored above, so user1 and pass1 keep whatever they held before,
            // null on a new instance, and still go to decrypt.
            try {

				decrypt1 = SimpleStringCipher.decrypt(user1);
                decrypt2 = SimpleStringCipher.decrypt(pass1);

				// Loading the driver class lets DriverManager find a driver for the jdbc:mysql
				// URL. If the class is missing, the exception lands in the catch below.
				Class.forName("com.mysql.jdbc.Driver").newInstance();
				con = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
				
				if (!con.isClosed()) {rs =  null;}
				// Doubling each backtick keeps the schema name inside one quoted identifier:
				// biserica a`b becomes `a``b`, which MySQL reads as the name a`b.
				PreparedStatement pstmt = con.prepareStatement("INSERT INTO `" + String.valueOf(biserica).replace("`", "``") +"`.`Proprietati_biserici` (`Proprietăţi`, `Numărul`) VALUES (?, ?)");
				stmt = pstmt;
				pstmt.setString(1, proprietate_b);
				pstmt.setString(2, numar_b);
				pstmt.executeUpdate();
				
				
				con.close();
				

			} catch (Exception e) {
				// Only the message is printed and the method returns normally, so the caller
				// cannot tell whether the row was written.
				System.err.println("Exception: " + e.getMessage());

			}
        }    
        
        public void Sterge_proprietate_b(String test, String proprietate_b){                
            
            
            partitia1=new CalePartitie();
            partitia1.Partitia(); 
            
            try {    
                computername = System.getProperty("user.name");
		
                BufferedReader in = new BufferedReader(new FileReader(partitia1.Partitia1 +"/.Evidenta_biserici/mysql_user"));					
		user1 = in.readLine().toString();
                pass1 = in.readLine().toString();
            } catch (IOException e) {}
            
            
            try {

				decrypt1 = SimpleStringCipher.decrypt(user1);
                                decrypt2 = SimpleStringCipher.decrypt(pass1);

				Class.forName("com.mysql.jdbc.Driver").newInstance();
				con2 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
				
				// Deletes every row of schema test whose Proprietăţi equals proprietate_b. No
				// match is not an error; nothing changes.
				PreparedStatement pstmt = con2.prepareStatement("DELETE FROM `" + String.valueOf(test).replace("`", "``") +"`.`Proprietati_biserici`"
                                        + "WHERE `Proprietati_biserici`.`Proprietăţi` = ?");
				stmt6 = pstmt;
				pstmt.setString(1, proprietate_b);
				pstmt.executeUpdate();
				
				con2.close();
				

			} catch (Exception e) {
				System.err.println("Exception: " + e.getMessage());

			}
        }  
        
        
        /**
         * data1 is the schema, data3 the current property name, data2 its new name and data4 the
         * new number.
         */
        public void Modificare_proprietate_b(String data1, String data2, String data3,  String data4){               
            
            
            partitia2=new CalePartitie();
            partitia2.Partitia(); 
            
            
            try {    
                computername = System.getProperty("user.name");
		
                BufferedReader in = new BufferedReader(new FileReader(partitia2.Partitia1 +"/.Evidenta_biserici/mysql_user"));					
		user1 = in.readLine().toString();
                pass1 = in.readLine().toString();
            } catch (IOException e) {}
            
            
            try {

				decrypt1 = SimpleStringCipher.decrypt(user1);
                                decrypt2 = SimpleStringCipher.decrypt(pass1);

				Class.forName("com.mysql.jdbc.Driver").newInstance();
				con2 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
				
				String schema = String.valueOf(data1).replace("`", "``");
				// This update must run first because it finds the row by the old name data3. After
				// the rename below, nothing would match this WHERE.
				PreparedStatement pstmt = con2.prepareStatement("UPDATE `" + schema +"`.`Proprietati_biserici`"
                                        + "SET `Numărul` = ? "
                                        + "WHERE `Proprietati_biserici`.`Proprietăţi` = ?");
				stmt6 = pstmt;
				pstmt.setString(1, data4);
				pstmt.setString(2, data3);
				pstmt.executeUpdate();
                                // Example: with data3 "Cruce", data2 "Cruce mare" and data4 "3",
                                // the first update sets Numărul to 3 on rows named Cruce, and this
                                // one renames them. Each statement commits on its own under JDBC's
                                // default auto-commit, so a failure between them keeps the new
                                // number under the old name.
                                pstmt = con2.prepareStatement("UPDATE `" + schema +"`.`Proprietati_biserici`"
                                        + "SET `Proprietăţi` = ? "
                                        + "WHERE `Proprietati_biserici`.`Proprietăţi` = ?");
				pstmt.setString(1, data2);
				pstmt.setString(2, data3);
				pstmt.executeUpdate();
				
				con2.close();
    
                        } catch (Exception e) {
				System.err.println("Exception: " + e.getMessage());

			}
        }
}
