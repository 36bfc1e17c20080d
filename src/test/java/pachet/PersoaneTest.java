/*
 * Tests the persons list and its add, modify and delete dialogs, reached through the Membrii
 * bisericii menu on the Familii instance m.P_familii. Setup inserts five persons, but only the
 * living ones without a transfer church or exclusion date, Pop and Popescu, appear in the list.
 * Tests drive Persoane_Modifica through the indexes of its Casute text fields and Combo lists.
 * They fill what is left blank with completeaza, save with salveaza, and then check columns of
 * Persoane and Familii by SQL. Photo tests write small generated images under ACASA or
 * DATE/imagini and check which files exist after saving or deleting.
 */
package pachet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The persons window through Familii.Executa_Tot and its dialogs. */
class PersoaneTest extends BazaTest {

    Management_biserici m;
    Familii p;

    /**
     * Builds an INSERT ... SET statement. alte must be empty or start with ", " because it is
     * appended after the last assignment; values are quoted by hand, so they must contain no
     * quote. Every person is born 1980-05-06 and unmarried unless alte or a later UPDATE changes
     * it.
     */
    static void membru(int viu, String nume, String prenume, String alte) throws Exception {
        executa("INSERT INTO `biserica_test`.`Persoane` SET `\u00cen via\u0163\u0103` = " + viu + ", `Nume` = '" + nume + "', `Prenume` = '"
                + prenume + "', `Data Na\u015fterii` = '1980-05-06', `Starea civil\u0103` = 'nec\u0103s\u0103torit(\u0103)'" + alte);
    }

    @BeforeEach
    void deschide() throws Exception {
        serverPregatit();
        membru(1, "Popescu", "Ion", ", `Sexul` = 1");
        membru(1, "Pop", "Maria", ", `Sexul` = 0");
        // Dinu is the only person inserted as not alive, and no Sexul is given for him.
        membru(0, "Dinu", "Petre", "");
        membru(1, "Stan", "Ilie", ", `Transfer din biseric\u0103` = 'Betel'");
        membru(1, "Marin", "Eva", ", `Data excluderii` = '2018-03-04'");
        m = PornireTest.porneste();
        asteapta(() -> !m.NUMELE_BISERICII.getText().isEmpty());
        meniu(m, "Membrii bisericii");
        // This menu shows p.fereastra, not the families window fereastraFF.
        asteapta(() -> m.P_familii.fereastra != null && m.P_familii.fereastra.isShowing());
        p = m.P_familii;
    }

    /**
     * Joins column 1 of every row with single spaces, read on the event thread; rows Pop and
     * Popescu give "Pop Popescu".
     */
    String nume() throws Exception {
        StringBuilder s = new StringBuilder();
        peEDTsiAsteapta(() -> {
            for (int r = 0; r < p.table.getRowCount(); r++) s.append(p.table.getValueAt(r, 1)).append(' ');
        });
        return s.toString().trim();
    }

    /**
     * Selects the last row whose column 1 equals the name; nothing is selected if no row matches.
     */
    void selecteaza(String nume) throws Exception {
        peEDTsiAsteapta(() -> {
            for (int r = 0; r < p.table.getRowCount(); r++)
                if (p.table.getValueAt(r, 1).equals(nume)) p.table.setRowSelectionInterval(r, r);
        });
    }

    /** Fills every empty field of the modify dialog with "-" and every unchosen list with NU or its first item. */
    static void completeaza(Persoane_Modifica pm) throws Exception {
        peEDTsiAsteapta(() -> {
            // Only editable fields are filled, so fields the dialog has locked keep their content.
            for (JTextField t : pm.Casute)
                if (t.isEditable() && t.getText().isEmpty()) t.setText("-");
            // Null slots in Combo are skipped, and disabled lists are left alone.
            for (JComboBox c : pm.Combo)
                if (c != null && c.isEnabled() && "ALEGE".equals(c.getSelectedItem())) {
                    // Index 1 is chosen first as a fallback. setSelectedItem("NU") changes nothing
                    // in a list without NU, so that list keeps the item at index 1.
                    c.setSelectedIndex(1);
                    c.setSelectedItem("NU");
                }
        });
    }

    /**
     * Presses save, closes Succes! and waits until the modify dialog is gone. It suits only saves
     * expected to succeed, since a failed one shows no Succes! dialog.
     */
    void salveaza(JDialog d) throws Exception {
        apasa(d, "Modific\u0103 Persoana \u00een Baza de Date a Bisericii");
        apasa(dialog("Succes!"), "Ie\u015fire");
        asteapta(() -> !d.isShowing());
        peEDTsiAsteapta(() -> { });
    }

    @Test
    void fereastraArataMembriiViiSiCauta() throws Exception {
        // Dinu, who is not alive, and Stan and Marin, with a transfer church or exclusion date,
        // are not listed.
        assertEquals("Pop Popescu", nume());
        peEDTsiAsteapta(() -> p.Search.setText("Popes"));
        // The listener is called directly with a null event, so the filter must take its text from
        // Search itself.
        peEDTsiAsteapta(() -> p.Search.getKeyListeners()[0].keyReleased(null));
        assertEquals("Popescu", nume());
        // Only Pop remains although "Popes" does not match her, so choosing Femei replaces the
        // earlier text search.
        peEDTsiAsteapta(() -> p.CautareSpecifica.setSelectedItem("Femei"));
        assertEquals("Pop", nume());
        peEDTsiAsteapta(() -> p.AddC.setSelectedItem("Localitatea"));
        // AddC gives the column a width; RemoveC hides it by setting the width to 0 while
        // getColumn still finds it.
        assertTrue(p.table.getColumn("Localitatea").getWidth() > 0);
        peEDTsiAsteapta(() -> p.RemoveC.setSelectedItem("Localitatea"));
        assertEquals(0, p.table.getColumn("Localitatea").getWidth());
    }

    @Test
    void adaugaPersoanaCuFotografieOcupatieSiGrup() throws Exception {
        File poza = new File(ACASA, "poza.jpg");
        // A black 40 by 30 JPEG written with ImageIO is enough for a real photo file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", poza);
        apasa(p.controls, "Adaug\u0103");
        JDialog a = dialog("Adaug\u0103 o persoan\u0103 nou\u0103");
        peEDTsiAsteapta(() -> {
            JTextField[] t = new JTextField[3];
            int[] i = {0};
            // The array holds three, so the content pane must contain no more than three text
            // fields. The callback returns false to keep visiting, filling the array in search
            // order.
            cauta(a.getContentPane(), JTextField.class, x -> { t[i[0]++] = x; return false; });
            t[0].setText("Ionescu");
            t[1].setText("Maria");
            // The birth date is typed in the zz.ll.aaaa form.
            t[2].setText("17.12.1990");
        });
        apasa(a, "Adaug\u0103 persoana");
        // Adding the person opens the modify dialog for the new row.
        JDialog d = dialog("Modific\u0103 detaliile persoanei selectate!");
        apasa(d, "Adaug\u0103 o fotografie");
        // Waits for any JDialog that contains a JFileChooser, then takes that chooser.
        JFileChooser alegere = cauta((JDialog) asteapta(w -> w instanceof JDialog && cauta((JDialog) w, JFileChooser.class, x -> true) != null),
                JFileChooser.class, x -> true);
        peEDT(() -> {
            alegere.setSelectedFile(poza);
            // approveSelection closes the chooser as if the approve button had been pressed.
            alegere.approveSelection();
        });
        Persoane_Modifica pm = p.Modificare;
        // filex becomes non-null once the chosen file has been taken, so the form is completed
        // only after that.
        asteapta(() -> pm.filex != null);
        completeaza(pm);
        peEDTsiAsteapta(() -> {
            // Combo[2] holds the occupation and Combo[8] the group, as the index checks below
            // show. Combo[8] is enabled by hand before Cor mixt is chosen.
            pm.Combo[2].setSelectedItem("Medic");
            pm.Combo[8].setEnabled(true);
            pm.Combo[8].setSelectedItem("Cor mixt");
        });
        salveaza(d);

        String rand = "SELECT %s FROM `biserica_test`.`Persoane` WHERE `Nume` = 'Ionescu'";
        // Medic is stored as occupation index 12 and Cor mixt as group 3.
        assertEquals("12", valoare(String.format(rand, "`index_Ocupa\u0163ii`")));
        assertEquals("3", valoare(String.format(rand, "`index_Grupuri`")));
        // The date typed as 17.12.1990 is stored as 1990-12-17.
        assertEquals("1990-12-17", valoare(String.format(rand, "`Data Na\u015fterii`")));
        // Fotografie holds the path of a file that exists.
        assertTrue(new File(valoare(String.format(rand, "`Fotografie`"))).isFile());
        // The new person is listed before Pop and Popescu, in name order.
        assertEquals("Ionescu Pop Popescu", nume());
        assertEquals("true", p.fereastra_adauga.getText());
    }

    @Test
    void modificaDateleSiDataDecesului() throws Exception {
        selecteaza("Popescu");
        apasa(p.controls, "Modific\u0103");
        JDialog d = dialog("Modific\u0103 detaliile persoanei selectate!");
        Persoane_Modifica pm = p.Modificare;
        completeaza(pm);
        // Casute[7] is the Localitatea field, as the query below shows.
        peEDTsiAsteapta(() -> pm.Casute[7].setText("Turda"));
        salveaza(d);
        assertEquals("Turda", valoare("SELECT `Localitatea` FROM `biserica_test`.`Persoane` WHERE `Nume` = 'Popescu'"));
        assertEquals("true", p.fereastra_modifica.getText());

        selecteaza("Popescu");
        apasa(p.controls, "Modific\u0103");
        JDialog d2 = dialog("Modific\u0103 detaliile persoanei selectate!");
        Persoane_Modifica pm2 = p.Modificare;
        peEDTsiAsteapta(() -> {
            // Combo[12] set to DA, plus a date in Casute[52] (made editable by hand), records the
            // death.
            pm2.Combo[12].setSelectedItem("DA");
            pm2.Casute[52].setEditable(true);
            pm2.Casute[52].setText("01.02.2020");
        });
        salveaza(d2);
        // Saving sets `În viaţă` to 0, and Popescu drops out of the list of the living.
        assertEquals("0", valoare("SELECT `\u00cen via\u0163\u0103` FROM `biserica_test`.`Persoane` WHERE `Nume` = 'Popescu'"));
        assertEquals("Pop", nume());
    }

    @Test
    void sotiiCuAcelasiNumeIsiPastreazaOcupatiile() throws Exception {
        // Two persons share the family name but have occupations 12 and 27. Reincarca reloads the
        // list so both appear.
        membru(1, "Vasilescu", "Ana", ", `Sexul` = 0, `index_Ocupa\u0163ii` = 12");
        membru(1, "Vasilescu", "Ion", ", `Sexul` = 1, `index_Ocupa\u0163ii` = 27");
        peEDTsiAsteapta(() -> p.Reincarca("", null));
        String[] ocupatii = new String[2];
        peEDTsiAsteapta(() -> {
            for (int r = 0; r < p.table.getRowCount(); r++)
                if (p.table.getValueAt(r, 1).equals("Vasilescu")) {
                    boolean ana = p.table.getValueAt(r, 2).equals("Ana");
                    // Column 67 shows the occupation by name; Ana's row is also selected for the
                    // modify step.
                    ocupatii[ana ? 0 : 1] = p.table.getValueAt(r, 67).toString();
                    if (ana) p.table.setRowSelectionInterval(r, r);
                }
        });
        assertEquals("Medic", ocupatii[0]);
        assertEquals("Electrician", ocupatii[1]);

        apasa(p.controls, "Modific\u0103");
        JDialog d = dialog("Modific\u0103 detaliile persoanei selectate!");
        completeaza(p.Modificare);
        // Saving Ana must leave both occupation indexes as they were, so the save touches only the
        // selected person and not everyone named Vasilescu.
        salveaza(d);
        String rand = "SELECT `index_Ocupa\u0163ii` FROM `biserica_test`.`Persoane` WHERE `Nume` = 'Vasilescu' AND `Prenume` = '%s'";
        assertEquals("12", valoare(String.format(rand, "Ana")));
        assertEquals("27", valoare(String.format(rand, "Ion")));
    }

    @Test
    void dupaStergereaPozeiSiInchidereaCuXDialogulSeRedeschide() throws Exception {
        File poza = new File(DATE + "/imagini/biserica_test/2maria.jpg");
        poza.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", poza);
        // Gives Pop an existing photo file and stores its path; the list is reloaded so the dialog
        // sees it.
        executa("UPDATE `biserica_test`.`Persoane` SET `Fotografie` = '" + poza.getPath() + "' WHERE `Nume` = 'Pop'");
        peEDTsiAsteapta(() -> p.Reincarca("", null));
        selecteaza("Pop");
        apasa(p.controls, "Modific\u0103");
        JDialog d = dialog("Modific\u0103 detaliile persoanei selectate!");
        apasa(d, "\u015eterge fotografia");
        // Confirming with DA removes the file from disk, which the wait below checks.
        apasa(dialog("\u015eterge\u0163i poza!"), " DA ");
        asteapta(() -> !poza.exists());
        // Sends WINDOW_CLOSING as the title-bar close button would, instead of using a dialog
        // button.
        peEDT(() -> d.dispatchEvent(new java.awt.event.WindowEvent(d, java.awt.event.WindowEvent.WINDOW_CLOSING)));
        asteapta(() -> !d.isShowing());
        peEDTsiAsteapta(() -> { });
        // Closing this way must still set fereastra_modifica to "true", and the Fotografie column
        // must already be empty.
        assertEquals("true", p.fereastra_modifica.getText());
        assertEquals("", valoare("SELECT `Fotografie` FROM `biserica_test`.`Persoane` WHERE `Nume` = 'Pop'"));
        apasa(p.controls, "Modific\u0103");
        // A new fram1, not the closed d, must show, so the modify dialog can be opened again after
        // this kind of close.
        asteapta(() -> p.Modificare.fram1 != d && p.Modificare.fram1 != null && p.Modificare.fram1.isShowing());
        assertTrue(p.Modificare.fram1.isShowing());
    }

    /** Picks the file in the file chooser that the photo button opens. */
    static void alegeFisier(File fisier) throws Exception {
        JFileChooser alegere = cauta((JDialog) asteapta(w -> w instanceof JDialog && cauta((JDialog) w, JFileChooser.class, x -> true) != null),
                JFileChooser.class, x -> true);
        peEDT(() -> {
            alegere.setSelectedFile(fisier);
            alegere.approveSelection();
        });
    }

    @Test
    void fotografiaNecititaNuStergePozaVecheIarCeaNouaSeSalveaza() throws Exception {
        File veche = new File(DATE + "/imagini/biserica_test/2maria.jpg");
        veche.getParentFile().mkdirs();
        // veche is a real JPEG already stored for Pop, rea has a .jpg name but holds plain text,
        // and noua is a valid PNG.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", veche);
        File rea = new File(ACASA, "rea.jpg");
        java.nio.file.Files.writeString(rea.toPath(), "nu este o imagine");
        File noua = new File(ACASA, "noua.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", noua);
        executa("UPDATE `biserica_test`.`Persoane` SET `Fotografie` = '" + veche.getPath() + "' WHERE `Nume` = 'Pop'");
        peEDTsiAsteapta(() -> p.Reincarca("", null));
        selecteaza("Pop");
        apasa(p.controls, "Modific\u0103");
        JDialog d = dialog("Modific\u0103 detaliile persoanei selectate!");
        Persoane_Modifica pm = p.Modificare;

        apasa(d, "Adaug\u0103 o fotografie");
        // DA in Selecţie poză! is needed before the file chooser appears.
        apasa(dialog("Selec\u0163ie poz\u0103!"), " DA ");
        alegeFisier(rea);
        // An unreadable file ends in Eroare!, and both the old file and its stored path stay
        // untouched.
        apasa(dialog("Eroare!"), "Ie\u015fire");
        assertTrue(veche.isFile());
        assertEquals(veche.getPath(), valoare("SELECT `Fotografie` FROM `biserica_test`.`Persoane` WHERE `Nume` = 'Pop'"));

        apasa(d, "Adaug\u0103 o fotografie");
        apasa(dialog("Selec\u0163ie poz\u0103!"), " DA ");
        alegeFisier(noua);
        // Waits until filex names the PNG, so the save uses the new picture and not the rejected
        // one.
        asteapta(() -> pm.filex != null && pm.filex.getName().equals("noua.png"));
        completeaza(pm);
        salveaza(d);
        // After saving, the old JPEG is gone and the stored path ends in noua.png and reads as an
        // image.
        assertFalse(veche.exists());
        String cale = valoare("SELECT `Fotografie` FROM `biserica_test`.`Persoane` WHERE `Nume` = 'Pop'");
        assertTrue(cale.endsWith("noua.png") && ImageIO.read(new File(cale)) != null, cale);
    }

    @Test
    void sotulSeAlegeDintreMembriiDeCelalaltSexFaraFamilie() throws Exception {
        // Picker candidates: Popa Ana already has a family, Poenaru Dan is male like Popescu, and
        // Popovici Eva is female with no family.
        membru(1, "Popa", "Ana", ", `Sexul` = 0, `index_Familii` = 1");
        membru(1, "Poenaru", "Dan", ", `Sexul` = 1");
        membru(1, "Popovici", "Eva", ", `Sexul` = 0");
        // Popovici's birth date 1800-01-01 is checked at the end, where the spouse birth-date
        // field stays empty.
        executa("UPDATE `biserica_test`.`Persoane` SET `Data Na\u015fterii` = '1800-01-01' WHERE `Nume` = 'Popovici'");
        peEDTsiAsteapta(() -> p.Reincarca("", null));
        selecteaza("Popescu");
        apasa(p.controls, "Modific\u0103");
        dialog("Modific\u0103 detaliile persoanei selectate!");
        Persoane_Modifica pm = p.Modificare;
        // Combo[11] is set to the married state before the spouse picker is opened.
        peEDTsiAsteapta(() -> pm.Combo[11].setSelectedItem("c\u0103s\u0103torit(\u0103)"));
        apasa(pm.fram1, "Selecteaz\u0103 so\u0163/so\u0163ie dintre membrii");
        JDialog alegere = dialog("Adaugare so\u0163 sau so\u0163ie prin slec\u0163ie");
        String[] gasiti = new String[1];
        peEDTsiAsteapta(() -> {
            pm.Searchx.setText("Po");
            java.awt.event.KeyEvent tasta = new java.awt.event.KeyEvent(pm.Searchx, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0,
                    java.awt.event.KeyEvent.VK_O, 'o');
            // The text already reads "Po". keyTyped and keyReleased are called by hand with a
            // synthetic event for the typed o.
            pm.Searchx.getKeyListeners()[0].keyTyped(tasta);
            pm.Searchx.getKeyListeners()[0].keyReleased(tasta);
            StringBuilder s = new StringBuilder();
            for (int r = 0; r < pm.tablex.getRowCount(); r++) {
                s.append(pm.tablex.getValueAt(r, 1)).append(' ');
                if (pm.tablex.getValueAt(r, 1).equals("Popovici")) pm.tablex.setRowSelectionInterval(r, r);
            }
            gasiti[0] = s.toString().trim();
        });
        // Popescu and Poenaru are men, and Popa already has a family, so only Pop and Popovici
        // remain.
        assertEquals("Pop Popovici", gasiti[0]);
        apasa(alegere, "Modific\u0103");
        asteapta(() -> !alegere.isShowing());
        assertFalse(alegere.isShowing());
        // Casute[22] receives the chosen spouse's family name and first name.
        assertEquals("Popovici Eva", pm.Casute[22].getText());
        assertEquals("", pm.Casute[26].getText());
    }

    @Test
    void sotiaCuSotNemembruIsiPastreazaFrecventarea() throws Exception {
        selecteaza("Pop");
        apasa(p.controls, "Modific\u0103");
        JDialog d = dialog("Modific\u0103 detaliile persoanei selectate!");
        Persoane_Modifica pm = p.Modificare;
        peEDTsiAsteapta(() -> {
            pm.Combo[11].setSelectedItem("c\u0103s\u0103torit(\u0103)");
            // select_sot marks a husband who is not a member. Casute[22] to [26] are filled with
            // his details, and Combo[1] is set to NU.
            pm.select_sot.setSelected(true);
            pm.Casute[22].setText("Ionescu Vasile");
            pm.Casute[23].setText("01.06.2005");
            pm.Casute[24].setText("02.06.2005");
            pm.Casute[25].setText("ortodox\u0103");
            pm.Casute[26].setText("03.03.1978");
            pm.Combo[1].setSelectedItem("NU");
        });
        completeaza(pm);
        salveaza(d);
        String familie = "SELECT `So\u0163%s frecventeaz\u0103 biserica` FROM `biserica_test`.`Familii` WHERE `Nume Familie` = 'Pop'";
        // The family row must show NU for the husband's attendance column and DA for the wife's.
        assertEquals("NU", valoare(String.format(familie, "ul")));
        assertEquals("DA", valoare(String.format(familie, "ia")));
    }

    @Test
    void oModificareEsuataNuSeAnuntaCaReusita() throws Exception {
        selecteaza("Popescu");
        apasa(p.controls, "Modific\u0103");
        JDialog d = dialog("Modific\u0103 detaliile persoanei selectate!");
        Persoane_Modifica pm = p.Modificare;
        completeaza(pm);
        // Telefon Fix holds at most 20 characters
        peEDTsiAsteapta(() -> pm.Casute[19].setText("0264 123 456 / 0264 654 321"));
        apasa(d, "Modific\u0103 Persoana \u00een Baza de Date a Bisericii");
        dialog("Eroare!");
        // The modify dialog stays open after the rejected save.
        assertTrue(d.isShowing());
        // No window titled Succes! may be showing.
        assertFalse(java.util.Arrays.stream(java.awt.Window.getWindows()).anyMatch(w -> w.isShowing() && w instanceof JDialog && "Succes!".equals(((JDialog) w).getTitle())));
        // fereastra_modifica stays "false" while the dialog is still open.
        assertEquals("false", p.fereastra_modifica.getText());
    }

    @Test
    void stergePersoanaSiFotografia() throws Exception {
        File poza = new File(DATE + "/imagini/biserica_test/1ion.jpg");
        poza.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", poza);
        // Popescu gets a photo file, whose removal is checked after the person is deleted.
        executa("UPDATE `biserica_test`.`Persoane` SET `Fotografie` = '" + poza.getPath() + "' WHERE `Nume` = 'Popescu'");
        peEDTsiAsteapta(() -> p.Reincarca("", null));
        selecteaza("Popescu");
        apasa(p.controls, "\u015eterge");
        apasa(dialog("\u015eterge persoana selectat\u0103"), "\u015eterge persoana din baza de date a bisericii");
        apasa(dialog("Opera\u021biune reu\u0219it\u0103"), "OK");
        // Waits for the list to reload after OK before checking it.
        asteapta(() -> "Pop".equals(nume()));
        assertEquals("Pop", nume());
        assertEquals("0", valoare("SELECT COUNT(*) FROM `biserica_test`.`Persoane` WHERE `Nume` = 'Popescu'"));
        assertFalse(poza.exists());
    }

    @Test
    void imprimaListaPersoanelor() throws Exception {
        File pdf = new File(DATE + "/pdf/persoane.pdf");
        pdf.delete();
        apasa(p.controls, "Imprimant\u0103");
        // length() is 0 for a missing file, so deleting it first means only a newly written PDF
        // ends the wait.
        asteapta(() -> pdf.length() > 0);
        // Runs pdftotext, which must be on the PATH; "-" sends the text to standard output, read
        // here in full.
        String text = new String(new ProcessBuilder("pdftotext", pdf.getPath(), "-").start().getInputStream().readAllBytes(), "UTF-8");
        // Dinu, who is not alive, must be absent from the printed list.
        assertTrue(text.contains("Popescu") && text.contains("Pop") && !text.contains("Dinu"), text);
    }
}
