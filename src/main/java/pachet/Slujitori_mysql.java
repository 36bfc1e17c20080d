/*
 * Adds, deletes and renames entries in the Tabel_Slujitori table of a MySQL schema whose name the
 * caller passes in. Each public method runs the same sequence: find the base directory through
 * CalePartitie, read two lines from the mysql_user file, decrypt them with SimpleStringCipher,
 * open a new connection to localhost and run one parameterized statement. The credentials,
 * connections and statements are kept in public instance fields, so calls on the same instance
 * overwrite each other's values. Each connection is closed on success and passed to
 * Persoane.inchide when any step fails.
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

public class Slujitori_mysql {

    public Connection con;
    public Connection con1;
    public Connection con2;

    public String decrypt1, decrypt2;

    public String user1, pass1, computername;

    public ResultSet rs;

    public Statement stmt, stmt1, stmt2, stmt3, stmt4, stmt6, stmt7;
    
    public CalePartitie partitia, partitia1, partitia2;

    /*
    * Dublează backtick-urile pentru a putea folosi numele ca identificator SQL
    */
    private static String identificator(String nume) {
        // String.valueOf turns a null name into the text "null" instead of throwing, and doubling
        // each backtick keeps it inside the quoted identifier: ab`c becomes ab``c, so `ab``c`
        // names the schema ab`c.
        return String.valueOf(nume).replace("`", "``");
    }

    public void Inserare_slujitor2(String biserica, String slujitor) {
        partitia = new CalePartitie();
        partitia.Partitia();
        try {
            //Operare fisier//
            computername = System.getProperty("user.name");
            // The file must hold the encrypted user name on its first line and the encrypted
            // password on its second. A read error is only logged, which leaves user1 and pass1
            // holding their previous values, or null on a new instance.
            BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1+"/.Evidenta_biserici/mysql_user"));
            user1 = in.readLine().toString();
            pass1 = in.readLine().toString();
            in.close();
        } catch (IOException ex) {
            System.err.println("Exception: " + ex.getMessage());
        }
        
        try {
            decrypt1 = SimpleStringCipher.decrypt(user1);
            decrypt2 = SimpleStringCipher.decrypt(pass1);

            // Loads the driver class by name so it registers with DriverManager before
            // getConnection is called.
            Class.forName("com.mysql.jdbc.Driver").newInstance();

            {
                con = DriverManager.getConnection("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8", decrypt1,  decrypt2);
                
            }
            if (!con.isClosed()) {
                rs = null;
            }
            // Only the schema name is concatenated into the SQL, escaped by identificator; the
            // servant name is bound through the ? placeholder.
            PreparedStatement inserare = con.prepareStatement("INSERT INTO `" + identificator(biserica) + "`.`Tabel_Slujitori` (`Slujitori`) VALUES (?)");
            stmt = inserare;
            inserare.setString(1, slujitor);
            inserare.executeUpdate();
            con.close();

            
        } catch (Exception ex) {
            // Exceptions are logged and not rethrown, so the caller gets no signal that the insert
            // failed.
            Persoane.inchide(con);
            System.err.println("Exception: " + ex.getMessage());
        }
    }
    
    /*
    * Ştergerea din baza de date
    */
    public void Sterge_slujitor(String test, String slujitor) {
        partitia1 = new CalePartitie();
        partitia1.Partitia();
        try {
            //Operare fisier//
            computername = System.getProperty("user.name");
            BufferedReader in = new BufferedReader(new FileReader(partitia1.Partitia1+"/.Evidenta_biserici/mysql_user"));
            user1 = in.readLine().toString();
            pass1 = in.readLine().toString();
            in.close();
        } catch (IOException ex) {
            System.err.println("Exception: " + ex.getMessage());
        }
        
        try {
            decrypt1 = SimpleStringCipher.decrypt(user1);
            decrypt2 = SimpleStringCipher.decrypt(pass1);
            
            Class.forName("com.mysql.jdbc.Driver").newInstance();

            {
                con2 = DriverManager.getConnection("jdbc:mysql://localhost/evidenţă_biserici?"
                        + "characterEncoding=UTF-8", decrypt1, decrypt2);            
            }
            
            // Removes every row whose Slujitori value equals the given name, so duplicates all go
            // at once; if no row matches, nothing is deleted and no error is raised.
            PreparedStatement stergere = con2.prepareStatement("DELETE FROM `" + identificator(test) + "`.`Tabel_Slujitori` WHERE `Tabel_Slujitori`.`Slujitori` = ?");
            stmt6 = stergere;
            stergere.setString(1, slujitor);
            stergere.executeUpdate();
            con2.close();

        } catch (Exception ex) {
            Persoane.inchide(con2);
            System.err.println("Exception: " + ex.getMessage());
        }
    }
    
    /**
     * Judging by the setString order below, data1 is the schema, data2 the new name and data3 the
     * existing name being replaced.
     */
    public void Modificare_slujitor(String data1, String data2, String data3) {
        partitia2 = new CalePartitie();
        partitia2.Partitia();
        try {
            //Operare fisier//
            computername = System.getProperty("user.name");
            BufferedReader in = new BufferedReader(new FileReader(partitia2.Partitia1+"/.Evidenta_biserici/mysql_user"));
            user1 = in.readLine().toString();
            pass1 = in.readLine().toString();
            in.close();
        } catch (IOException ex) {
            System.err.println("Exception: " + ex.getMessage());
        }
        
        try {
            decrypt1 = SimpleStringCipher.decrypt(user1);
            decrypt2 = SimpleStringCipher.decrypt(pass1);

            Class.forName("com.mysql.jdbc.Driver").newInstance();

            {
                con2 = DriverManager.getConnection("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8", decrypt1,  decrypt2);
                
            }
            // Every row whose name equals data3 is renamed to data2. For example, with data2
            // "Diacon" and data3 "Prezbiter", all "Prezbiter" rows become "Diacon".
            PreparedStatement modificare = con2.prepareStatement("UPDATE `" + identificator(data1) + "`.`Tabel_Slujitori`" + "SET `Slujitori` = ? WHERE `Tabel_Slujitori`.`Slujitori` = ?");
            stmt6 = modificare;
            modificare.setString(1, data2);
            modificare.setString(2, data3);
            modificare.executeUpdate();
            con2.close();
            
        } catch (Exception ex) {
            Persoane.inchide(con2);
            System.err.println("Exception: " + ex.getMessage());
        }
    }         
    
}
