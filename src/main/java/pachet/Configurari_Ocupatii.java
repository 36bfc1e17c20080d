/*
 * Occupations list of the current church: binds the generic Configurari window to Tabel_Ocupatii
 * with one column and forwards each action to Ocupatii_mysql or Ocupatii_pdf, with valori[0] as
 * the occupation.
 */
package pachet;

import javax.swing.JTable;

/**
 * Lista ocupatiilor bisericii curente (Tabel_Ocupatii).
 */
public class Configurari_Ocupatii extends Configurari {

    public Ocupatii_mysql baza = new Ocupatii_mysql();

    public Configurari_Ocupatii() {
        super("Tabel_Ocupatii", "Ocupa\u0163ii");
    }

    void Inserare(String biserica, String[] valori) {
        baza.Inserare_ocupatie2(biserica, valori[0]);
    }

    void Modificare(String biserica, String[] valori, String vechi) {
        baza.Modificare_ocupatie(biserica, valori[0], vechi);
    }

    void Sterge(String biserica, String nume) {
        baza.Sterge_ocupatie(biserica, nume);
    }

    void Imprima(JTable tabel, String biserica, String optional) throws Exception {
        new Ocupatii_pdf().Imprima_pdf(tabel, biserica, optional);
    }
}
