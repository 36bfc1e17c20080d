/*
 * Church properties list of the current church: binds the generic Configurari window to
 * Proprietati_biserici with two columns, the property and its number, and forwards each action to
 * Proprietati_B_mysql or Proprietati_B_pdf.
 */
package pachet;

import javax.swing.JTable;

/**
 * Lista proprietatilor bisericii curente, cu numarul lor (Proprietati_biserici).
 */
public class Configurari_Proprietati_B extends Configurari {

    public Proprietati_B_mysql baza = new Proprietati_B_mysql();

    public Configurari_Proprietati_B() {
        super("Proprietati_biserici", "Propriet\u0103\u0163i", "Num\u0103rul");
    }

    void Inserare(String biserica, String[] valori) {
        baza.Inserare_proprietate_b2(biserica, valori[0], valori[1]);
    }

    void Modificare(String biserica, String[] valori, String vechi) {
        // The argument order differs from Inserare: new name, old name, then the number.
        baza.Modificare_proprietate_b(biserica, valori[0], vechi, valori[1]);
    }

    void Sterge(String biserica, String nume) {
        baza.Sterge_proprietate_b(biserica, nume);
    }

    void Imprima(JTable tabel, String biserica, String optional) throws Exception {
        new Proprietati_B_pdf().Imprima_pdf(tabel, biserica, optional);
    }
}
