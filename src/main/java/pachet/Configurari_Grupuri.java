/*
 * Groups list of the current church: binds the generic Configurari window to Tabel_Grupuri with
 * one column and forwards each action to Grupuri_mysql or Grupuri_pdf, with valori[0] as the group
 * name.
 */
package pachet;

import javax.swing.JTable;

/**
 * Lista grupurilor bisericii curente (Tabel_Grupuri).
 */
public class Configurari_Grupuri extends Configurari {

    public Grupuri_mysql baza = new Grupuri_mysql();

    public Configurari_Grupuri() {
        super("Tabel_Grupuri", "Grupuri");
    }

    void Inserare(String biserica, String[] valori) {
        baza.Inserare_grup2(biserica, valori[0]);
    }

    void Modificare(String biserica, String[] valori, String vechi) {
        baza.Modificare_grup(biserica, valori[0], vechi);
    }

    void Sterge(String biserica, String nume) {
        baza.Sterge_grup(biserica, nume);
    }

    void Imprima(JTable tabel, String biserica, String optional) throws Exception {
        new Grupuri_pdf().Imprima_pdf(tabel, biserica, optional);
    }
}
