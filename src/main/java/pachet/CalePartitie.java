/*
 * Stores the user's home folder path once Partitia has run.
 */
package pachet;

public class CalePartitie {
    public String Partitia1;
    public void Partitia () {
        Partitia1 =  System.getProperty("user.home");
    }
}
