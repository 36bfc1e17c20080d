/*
 * Person properties list of the current church: binds the generic Configurari window to
 * Proprietati_Persoane with one column and forwards each action to Proprietati_P_mysql or
 * Proprietati_P_pdf, with valori[0] as the property.
 */
package pachet;

import javax.swing.JTable;

/**
 * Lista proprietatilor persoanelor in biserica curenta (Proprietati_Persoane).
 */
public class Configurari_Proprietati_P extends Configurari {

    public Proprietati_P_mysql baza = new Proprietati_P_mysql();

    public Configurari_Proprietati_P() {
        super("Proprietati_Persoane", "Propriet\u0103\u0163i");
    }

    void Inserare(String biserica, String[] valori) {
        baza.Inserare_proprietate_p2(biserica, valori[0]);
    }

    void Modificare(String biserica, String[] valori, String vechi) {
        baza.Modificare_proprietate_p(biserica, valori[0], vechi);
    }

    void Sterge(String biserica, String nume) {
        baza.Sterge_proprietate_p(biserica, nume);
    }

    void Imprima(JTable tabel, String biserica, String optional) throws Exception {
        new Proprietati_P_pdf().Imprima_pdf(tabel, biserica, optional);
    }
}
