/*
 * Adds, deletes and renames occupation names in the Tabel_Ocupatii table of a MySQL server on
 * localhost, qualifying the table with a church name used as schema. Every method follows one
 * path: resolve the home folder, read the encrypted user and password lines from mysql_user,
 * decrypt them with SimpleStringCipher, open a new JDBC connection, execute one prepared statement
 * and close it. Backquotes in the church name are doubled before it is spliced into the SQL, and
 * occupation values go in as bound parameters. Credentials and connections sit in public fields
 * reused across calls, and an exception sends the connection to Persoane.inchide and is printed to
 * standard error.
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

    public class Ocupatii_mysql {
        
public Connection con;
public Connection con1;
public Connection con2;  
/**
 * Hold the decrypted credentials from the last call.
 */
public String decrypt1;
public String decrypt2;
public String user1;
public String pass1;
public String computername;
public ResultSet rs;
public Statement stmt;
public Statement stmt1;
public Statement stmt2;
public Statement stmt3;
public Statement stmt4;
public Statement stmt6;
public Statement stmt7;
public CalePartitie partitia;
public CalePartitie partitia1;
public CalePartitie partitia2;
public CalePartitie partitia3;


//Inserează în tabelul ocupaţii din MYSQL
public void Inserare_ocupatie2 (String biserica, String ocupatia) { 
// Adds one row with ocupatia to the schema named by biserica, without checking for an equal entry.
partitia = new CalePartitie();
partitia.Partitia();  
    //Citește userul și parola din fișierul mysql_user din folderul .Evidenta_biserici
          try {
                computername = System.getProperty("user.name");
                // mysql_user holds the encrypted user on line one and the encrypted password on
                // line two. An IOException is printed, leaving the earlier values, which are
                // null on the first call.
                BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1+"/.Evidenta_biserici/mysql_user"));
                // If the file has fewer than two lines, readLine returns null and toString throws
                // NullPointerException, which escapes this catch and the method.
                user1 = in.readLine().toString();
                pass1 = in.readLine().toString();
                in.close();
            } catch (IOException e) {
                System.err.println("Exception: " + e.getMessage());
            }
// Connexiunea la MYSQL și introduce datele din variabila ocupatia în tabela respectivă a bisericii dată
        try {
            decrypt1 = SimpleStringCipher.decrypt(user1);
            decrypt2 = SimpleStringCipher.decrypt(pass1);
            // Loads the MySQL JDBC driver class by name before the connection is requested.
            Class.forName("com.mysql.jdbc.Driver").newInstance();
            con = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici" + "?characterEncoding=UTF-8", decrypt1, decrypt2);
            if (!con.isClosed()) {
                rs = null;
           }
            // The column name contains a non-ASCII letter written as a Unicode escape; it is sent
            // under the UTF-8 encoding set in the URL.
            PreparedStatement insert = con.prepareStatement("INSERT INTO `"+ biserica.replace("`", "``") + "`.`Tabel_Ocupatii` (`Ocupa\u0163ii`) VALUES (?)");
            stmt = insert;
            insert.setString(1, ocupatia);
            insert.executeUpdate();
            con.close();
        } catch (Exception e) {
            // When getConnection threw, con is null on the first call or an earlier, already
            // closed connection after that.
            Persoane.inchide(con);
            System.err.println("Exception: " + e.getMessage());
        }  
    }

    //Sterge in MYSQL
    public void Sterge_ocupatie (String test, String ocupatie) {     
// Removes every row whose occupation equals ocupatie in schema test; duplicates all go, and a
// missing value changes nothing.
partitia1 = new CalePartitie();
partitia1.Partitia();     
            try {
                computername = System.getProperty("user.name");
                BufferedReader in = new BufferedReader(new FileReader(partitia1.Partitia1+"/.Evidenta_biserici/mysql_user"));
                user1 = in.readLine().toString(); 
                pass1 = in.readLine().toString(); 
                in.close();
            } catch (IOException e) {
                System.err.println("Exception: " + e.getMessage());
            }            
//Connexiunea la MYSQL și stergerea recordului identificat
        try {
            decrypt1 = SimpleStringCipher.decrypt(user1);
            decrypt2 = SimpleStringCipher.decrypt(pass1);
            Class.forName("com.mysql.jdbc.Driver").newInstance();
            con2 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici" + "?characterEncoding=UTF-8", decrypt1, decrypt2);
           PreparedStatement delete = con2.prepareStatement("DELETE FROM `"+test.replace("`", "``")+"`.`Tabel_Ocupatii` WHERE `Tabel_Ocupatii`.`Ocupa\u0163ii` = ?");
           stmt6 = delete;
           delete.setString(1, ocupatie);
           delete.executeUpdate();
           con2.close();
        } catch (Exception e) {
            Persoane.inchide(con2);
            System.err.println("Exception: " + e.getMessage());
        }  
        
    }
     //Recorduri de modificat  

public void Modificare_ocupatie(String data1, String data2, String data3) {
// data1 is the schema, data2 the new occupation and data3 the old one; each row matching data3 is
// renamed, so two rows holding the same value both change.
partitia2 = new CalePartitie();
partitia2.Partitia();
    
    try {
                computername = System.getProperty("user.name");
                BufferedReader in = new BufferedReader(new FileReader(partitia2.Partitia1+"/.Evidenta_biserici/mysql_user"));
                user1 = in.readLine().toString(); 
                pass1 = in.readLine().toString(); 
                in.close();
            } catch (IOException e) {
                System.err.println("Exception: " + e.getMessage());
            }
//Connexiunea la MYSQL și modificarea recordului identificat
        try {
            decrypt1 = SimpleStringCipher.decrypt(user1);
            decrypt2 = SimpleStringCipher.decrypt(pass1);
            Class.forName("com.mysql.jdbc.Driver").newInstance();
            con2 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici" + "?characterEncoding=UTF-8", decrypt1, decrypt2);
           // Example: a schema name p`q is written as `p``q`, which MySQL reads back as p`q.
           PreparedStatement update = con2.prepareStatement( "UPDATE `"+data1.replace("`", "``")+"`.`Tabel_Ocupatii`" +
                  "SET `Ocupa\u0163ii` = ? WHERE `Tabel_Ocupatii`.`Ocupa\u0163ii` = ?");
           stmt6 = update;
           update.setString(1, data2);
           update.setString(2, data3);
           update.executeUpdate();
           con2.close();
        } catch (Exception e) {
            Persoane.inchide(con2);
            System.err.println("Exception: " + e.getMessage());
        } 
}
         
    
}
