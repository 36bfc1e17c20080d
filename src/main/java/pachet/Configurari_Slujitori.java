/*
 * Servants list of the current church: binds the generic Configurari window to Tabel_Slujitori
 * with one column and forwards each action to Slujitori_mysql or Slujitori_pdf, with valori[0] as
 * the name.
 */
package pachet;

import javax.swing.JTable;

/**
 * Lista slujitorilor bisericii curente (Tabel_Slujitori).
 */
public class Configurari_Slujitori extends Configurari {

    public Slujitori_mysql baza = new Slujitori_mysql();

    public Configurari_Slujitori() {
        super("Tabel_Slujitori", "Slujitori");
    }

    void Inserare(String biserica, String[] valori) {
        baza.Inserare_slujitor2(biserica, valori[0]);
    }

    void Modificare(String biserica, String[] valori, String vechi) {
        baza.Modificare_slujitor(biserica, valori[0], vechi);
    }

    void Sterge(String biserica, String nume) {
        baza.Sterge_slujitor(biserica, nume);
    }

    void Imprima(JTable tabel, String biserica, String optional) throws Exception {
        new Slujitori_pdf().Imprima_pdf(tabel, biserica, optional);
    }
}
