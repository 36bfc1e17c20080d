/*
 * Builds the main window: a desktop pane that holds the dashboard and every internal window, plus
 * a menu bar whose items each run an Actiune through adauga. Every window has a flag label that
 * the menu reads before opening it, and the same label objects are handed to the window objects.
 * The menu only opens a window when its flag reads "true", and arata places the window on the
 * pane. Startup happens in main, which builds the frame on the event thread, shows it and then
 * calls porneste. porneste either reuses the saved login or falls back to the login dialog, and
 * then refreshes the dashboard and the church label.
 */
package pachet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Main window: a desktop pane with the dashboard (verse of the day, this month's birthdays) and a
 * menu that opens every other window. Each window has a flag label here whose text is "true" while
 * the window is closed and "false" while it is open; a window opens only when its flag reads "true".
 */
public class Management_biserici extends JFrame {

    /**
     * Content pane of the frame. The dashboard scroll panes and every internal window that arata
     * shows are added here.
     */
    public JDesktopPane pane = new JDesktopPane();
    public JLabel Utilizator = new JLabel("");
    public JLabel NUMELE_BISERICII = new JLabel("");
    /**
     * Starts as "1" and is passed on unchanged to acces.accesare_baza_date on each login.
     */
    public JLabel pornire2 = new JLabel("1");

    // ferestrele: "true" = inchisa, "false" = deschisa
    public JLabel fereastra_pornire = new JLabel("true");
    public JLabel fereastra_parola = new JLabel("true");
    public JLabel fereastra_biserici = new JLabel("true");
    public JLabel fereastra_persoane = new JLabel("true");
    public JLabel fereastra_familii = new JLabel("true");
    public JLabel fereastra_registre = new JLabel("true");
    /**
     * P_familii and Registre_P are created once and live as long as the frame. Reopening a window
     * runs its setup again on the same object instead of building a new one.
     */
    public Familii P_familii = new Familii();
    public Registre_Persoane Registre_P = new Registre_Persoane();
    public JLabel fereastra_ocupatii = new JLabel("true");
    public JLabel fereastra_slujitori = new JLabel("true");
    public JLabel fereastra_grupuri = new JLabel("true");
    public JLabel fereastra_proprietatip = new JLabel("true");
    public JLabel fereastra_proprietatib = new JLabel("true");

    // panourile din fereastra principala
    public JPanel panel_onomastici = new JPanel();
    public JPanel panel_versete = new JPanel();
    public JPanel panel_versete2 = new JPanel();
    public JScrollPane Scroll = new JScrollPane(panel_onomastici);
    public JScrollPane Scroll2 = new JScrollPane(panel_versete);
    /**
     * Starts empty and is handed to the login dialog and to the persons window together with
     * panel_onomastici.
     */
    public JLabel[] membri_onomastica = new JLabel[0];

    /**
     * acces keeps the login state between calls: autentificare, porneste and actualizeaza_biserica
     * all read it, including raportul and i.
     */
    public Acces_mysql acces = new Acces_mysql();
    public SetareParolaPornire setari = new SetareParolaPornire();
    public Configurari_Biserici C_biserici = new Configurari_Biserici();
    public Configurari_Ocupatii C_ocupatii = new Configurari_Ocupatii();
    public Configurari_Slujitori C_slujitori = new Configurari_Slujitori();
    public Configurari_Grupuri C_grupuri = new Configurari_Grupuri();
    public Configurari_Proprietati_P C_proprietati_p = new Configurari_Proprietati_P();
    public Configurari_Proprietati_B C_proprietati_b = new Configurari_Proprietati_B();

    /**
     * Only builds the UI. No database access happens until porneste or a menu item runs.
     */
    public Management_biserici() {
        super("Eviden\u0163a bisericilor");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(1280, 800);
        setContentPane(pane);
        pane.setBackground(new Color(220, 225, 235));

        panel_versete.setLayout(new BoxLayout(panel_versete, BoxLayout.Y_AXIS));
        // A null layout means the children of panel_versete2 must be placed with explicit bounds.
        // The preferred size lets a scroll pane size it.
        panel_versete2.setLayout(null);
        panel_versete2.setPreferredSize(new Dimension(394, 162));
        // JDesktopPane places children by their bounds, so Scroll2 needs a fixed rectangle to be
        // visible once it is added.
        Scroll2.setBounds(620, 40, 450, 300);

        JMenuBar bara = new JMenuBar();
        JMenu meniuUtilizator = new JMenu("Utilizator");
        adauga(meniuUtilizator, "Autentificare alt utilizator mysql", new Actiune() {
            public void executa() throws Exception {
                autentificare();
            }
        });
        adauga(meniuUtilizator, "Parol\u0103 la pornire", new Actiune() {
            public void executa() throws Exception {
                // The "true" check stops a second copy of the same window from being set up while
                // one is open.
                if (fereastra_pornire.getText().equals("true")) {
                    setari.initializare_fereastra("Parol\u0103 la pornire", false, true, false, false, fereastra_pornire);
                    arata(setari.fereastra);
                }
            }
        });
        adauga(meniuUtilizator, "Schimb\u0103 parola mysql", new Actiune() {
            public void executa() throws Exception {
                if (fereastra_parola.getText().equals("true")) {
                    setari.Schimba_parola("Schimb\u0103 parola mysql", false, true, false, false, fereastra_parola);
                    arata(setari.fereastra2);
                }
            }
        });
        adauga(meniuUtilizator, "Ie\u015fire", new Actiune() {
            public void executa() throws Exception {
                System.exit(0);
            }
        });
        bara.add(meniuUtilizator);

        JMenu meniuBiserici = new JMenu("Biserici");
        adauga(meniuBiserici, "Lista bisericilor", new Actiune() {
            public void executa() throws Exception {
                if (fereastra_biserici.getText().equals("true")) {
                    // The Runnable is handed to the churches window as a callback. When run, it
                    // rebuilds the dashboard and the church label through actualizeaza_panou.
                    C_biserici.initializare_fereastra("Biserici", true, true, true, true, fereastra_biserici, new Runnable() {
                        public void run() {
                            actualizeaza_panou();
                        }
                    });
                    arata(C_biserici.fereastra);
                }
            }
        });
        bara.add(meniuBiserici);
        // fereastra persoanelor si a familiilor sunt pe acelasi obiect Familii
        JMenu meniuPersoane = new JMenu("Persoane");
        adauga(meniuPersoane, "Membrii bisericii", new Actiune() {
            public void executa() throws Exception {
                if (fereastra_persoane.getText().equals("true")) {
                    // The persons window gets the birthday panel, every flag label and every
                    // configuration object. It can therefore open or refresh the linked windows
                    // itself.
                    P_familii.Executa_Tot(panel_onomastici, membri_onomastica, fereastra_persoane, fereastra_familii, NUMELE_BISERICII,
                            fereastra_proprietatip, fereastra_registre, fereastra_ocupatii, fereastra_slujitori, fereastra_grupuri,
                            Registre_P, C_ocupatii, C_slujitori, C_grupuri, C_proprietati_p, fereastra_proprietatib, C_proprietati_b);
                    arata(P_familii.fereastra);
                }
            }
        });
        adauga(meniuPersoane, "Familii", new Actiune() {
            public void executa() throws Exception {
                if (fereastra_familii.getText().equals("true")) {
                    P_familii.initializare_fereastraF("Familii", true, true, true, true, fereastra_familii, fereastra_persoane, NUMELE_BISERICII);
                    arata(P_familii.fereastraFF);
                }
            }
        });
        adauga(meniuPersoane, "Registre", new Actiune() {
            public void executa() throws Exception {
                if (fereastra_registre.getText().equals("true")) {
                    Registre_P.Executa_Tot(fereastra_registre, NUMELE_BISERICII, fereastra_proprietatip, fereastra_persoane,
                            fereastra_ocupatii, fereastra_slujitori, fereastra_grupuri, P_familii, C_ocupatii, C_slujitori,
                            C_grupuri, C_proprietati_p, fereastra_proprietatib, C_proprietati_b, fereastra_familii);
                    arata(Registre_P.fereastra);
                }
            }
        });
        bara.add(meniuPersoane);
        // listele de configurare: deschiderea uneia le inchide pe celelalte
        JMenu meniuConfigurari = new JMenu("Configur\u0103ri");
        String[] titluri = {"Ocupa\u0163ii", "Slujitori", "Grupuri", "Propriet\u0103\u0163i persoane", "Propriet\u0103\u0163i biseric\u0103"};
        // titluri, flaguri and configurari are parallel arrays: index k ties a menu text to its
        // flag and its configuration window. Reordering one array without the others would open
        // the wrong window under a title.
        JLabel[] flaguri = {fereastra_ocupatii, fereastra_slujitori, fereastra_grupuri, fereastra_proprietatip, fereastra_proprietatib};
        Configurari[] configurari = {C_ocupatii, C_slujitori, C_grupuri, C_proprietati_p, C_proprietati_b};
        for (int i = 0; i < titluri.length; i++) {
            // A final copy of the loop index is needed because the anonymous Actiune cannot
            // capture i, which changes on each pass.
            final int k = i;
            adauga(meniuConfigurari, titluri[k], new Actiune() {
                public void executa() throws Exception {
                    if (flaguri[k].getText().equals("true")) {
                        // Passing the whole flag and configuration arrays lets the opened window
                        // reach its siblings.
                        configurari[k].Executa_Tot(titluri[k], flaguri[k], flaguri, configurari);
                        arata(configurari[k].fereastra);
                    }
                }
            });
        }
        bara.add(meniuConfigurari);
        // rapoartele pdf: pentru Rutina_pdf un rand = text meniu (si capul tabelului), titlul listei,
        // fisierul pdf, coloana filtrata, capul coloanei 4, coloana 4 (o data, afara de Tip autoturism),
        // valoarea care nu se listeaza
        JMenu meniuRapoarte = new JMenu("Rapoarte");
        Rapoarte rapoarte = new Rapoarte();
        // Each row has seven fields. They are passed to Rutina_pdf in the order 1, 3, 4, 5, 6, 0,
        // 2, so the menu text, which also serves as the table header, goes in sixth position.
        String[][] liste = {
            {"Membri boteza\u0163i", "boteza\u0163i", "botezati", "Botezat", "Data botezului", "Data botezului", "0"},
            {"Membri transfera\u0163i din biseric\u0103", "transfera\u0163i din biseric\u0103", "transferati_din", "Transfer din biseric\u0103", "Data transferului", "Dat\u0103 transfer din biseric\u0103", ""},
            {"Membri transfera\u0163i \u00een biseric\u0103", "transfera\u0163i \u00een biseric\u0103", "transferati_in", "Dat\u0103 transfer \u00een biseric\u0103", "Data transferului", "Dat\u0103 transfer \u00een biseric\u0103", "1800-01-01"},
            {"Membri binecuv\u00e2nta\u0163i", "binecuv\u00e2nta\u0163i", "binecuvantati", "Data Binecuv\u00e2nt\u0103rii", "Data binecuv\u00e2nt\u0103rii", "Data Binecuv\u00e2nt\u0103rii", "1800-01-01"},
            {"Membri pleca\u0163i temporar", "pleca\u0163i temporar", "plecati_temporar", "Plecare temporar\u0103 data", "Data plec\u0103rii", "Plecare temporar\u0103 data", "1800-01-01"},
            {"Cazuri speciale", "cu cazuri speciale", "cazuri_speciale", "Caz Special Data", "Data cazului", "Caz Special Data", "1800-01-01"},
            {"Slujitori investi\u0163i", "slujitori investi\u0163i", "slujitori_investiti", "Slujitor data investirii", "Data investirii", "Slujitor data investirii", "1800-01-01"},
            {"Membri veni\u0163i \u00een grupuri", "veni\u0163i \u00een grupuri", "grupuri_data", "Grupuri data venirii", "Data venirii", "Grupuri data venirii", "1800-01-01"},
            {"Membri cu dat\u0103 de membru", "cu dat\u0103 de membru", "membru_din_data", "Membru din Data", "Membru din data", "Membru din Data", "1800-01-01"},
            {"Posesori de autoturism", "posesori de autoturism", "autoturism", "Posesor autoturism", "Tip autoturism", "Tip autoturism", "0"},
            {"Boteza\u0163i cu Duhul Sf\u00e2nt", "boteza\u0163i cu Duhul Sf\u00e2nt", "duhul_sfant", "Botezat(\u0103) cu Duhul Sf\u00e2nt", "Data botezului", "Data botezului", "0"},
            {"Neboteza\u0163i cu Duhul Sf\u00e2nt", "neboteza\u0163i cu Duhul Sf\u00e2nt", "nebotezati_duhul_sfant", "Nebotezat(\u0103) cu Duhul Sf\u00e2nt", "Data botezului", "Data botezului", "0"}};
        // The enhanced-for variable is a fresh effectively final reference on each pass, so each
        // menu item keeps its own row. The last argument is false only when field 5 is "Tip
        // autoturism". For example, "Posesori de autoturism" gets false, and every other row gets
        // true.
        for (String[] rand : liste)
            adauga(meniuRapoarte, rand[0], new Actiune() {
                public void executa() throws Exception {
                    rapoarte.Rutina_pdf(rand[1], rand[3], rand[4], rand[5], rand[6], rand[0], rand[2], !rand[5].equals("Tip autoturism"));
                }
            });
        // Each civil state produces one item. The same text is the filter value, and, prefixed
        // with "Membri ", it is also the menu text, the title and the file name argument.
        for (String stare : new String[] {"v\u0103duv(\u0103)", "divor\u0163at(\u0103)", "nec\u0103s\u0103torit(\u0103)"})
            adauga(meniuRapoarte, "Membri " + stare, new Actiune() {
                public void executa() throws Exception {
                    rapoarte.Rutina_pdf_vaduve(stare, "Starea civil\u0103", "Data Na\u015fterii", "Data Na\u015fterii", stare, "Membri " + stare, "Membri " + stare, true);
                }
            });
        String dataNasterii = "Data Na\u015fterii";
        adauga(meniuRapoarte, "Onomastici luna aceasta", new Actiune() {
            public void executa() throws Exception {
                rapoarte.Rutina_pdf_onomastici("cu onomastica luna aceasta", dataNasterii, dataNasterii, dataNasterii, "", "Onomastici luna aceasta", "onomastici", true);
            }
        });
        adauga(meniuRapoarte, "Onomastici luna trecut\u0103", new Actiune() {
            public void executa() throws Exception {
                rapoarte.Rutina_pdf_onomastici2("cu onomastica luna trecut\u0103", dataNasterii, dataNasterii, dataNasterii, "", "Onomastici luna trecut\u0103", "onomastici_luna_trecuta", true);
            }
        });
        adauga(meniuRapoarte, "Onomastici luna viitoare", new Actiune() {
            public void executa() throws Exception {
                rapoarte.Rutina_pdf_onomastici3("cu onomastica luna viitoare", dataNasterii, dataNasterii, dataNasterii, "", "Onomastici luna viitoare", "onomastici_luna_viitoare", true);
            }
        });
        adauga(meniuRapoarte, "Membri deceda\u0163i", new Actiune() {
            public void executa() throws Exception {
                rapoarte.Rutina_pdf_decese("deceda\u0163i", "Data decesului", "Data decesului", "Data decesului", "1800-01-01", "Membri deceda\u0163i", "decedati", true);
            }
        });
        adauga(meniuRapoarte, "Membri exclu\u015fi", new Actiune() {
            public void executa() throws Exception {
                rapoarte.Rutina_pdf_excluderi("exclu\u015fi", "Data excluderii", "Data excluderii", "Data excluderii", "1800-01-01", "Membri exclu\u015fi", "exclusi", true);
            }
        });
        adauga(meniuRapoarte, "Adresele membrilor", new Actiune() {
            public void executa() throws Exception {
                rapoarte.Rutina_pdf_adresa("cu adresele lor", "Adresele membrilor", "adrese");
            }
        });
        adauga(meniuRapoarte, "Ocupa\u0163iile membrilor", new Actiune() {
            public void executa() throws Exception {
                rapoarte.Rutina_pdf_ocupatie("cu ocupa\u0163iile lor", "Ocupa\u0163iile membrilor", "ocupatii_membri");
            }
        });
        adauga(meniuRapoarte, "Lista familiilor", new Actiune() {
            public void executa() throws Exception {
                rapoarte.Rutina_pdf_familii("Familii", "familii");
            }
        });
        adauga(meniuRapoarte, "Membri pe grupuri", new Actiune() {
            public void executa() throws Exception {
                rapoarte.Rutina_pdf_grup("pe grupuri", "Membri din grupuri", "grupuri_membri");
            }
        });
        adauga(meniuRapoarte, "Slujitorii bisericii", new Actiune() {
            public void executa() throws Exception {
                rapoarte.Rutina_pdf_slujitor("care sunt slujitori", "Slujitorii bisericii", "slujitori_membri");
            }
        });
        bara.add(meniuRapoarte);

        // The glue takes up the free width of the bar, which pushes the user and church labels to
        // its right edge.
        bara.add(Box.createHorizontalGlue());
        JLabel eticheta1 = new JLabel("Utilizator: ");
        JLabel eticheta2 = new JLabel("   Biserica: ");
        Utilizator.setFont(new Font("Serif", Font.BOLD, 14));
        NUMELE_BISERICII.setFont(new Font("Serif", Font.BOLD, 14));
        bara.add(eticheta1);
        bara.add(Utilizator);
        bara.add(eticheta2);
        bara.add(NUMELE_BISERICII);
        bara.add(Box.createHorizontalStrut(15));
        setJMenuBar(bara);
    }

    interface Actiune {
        void executa() throws Exception;
    }

    /**
     * Wraps an Actiune in a menu item. Any exception it throws is logged at SEVERE and swallowed,
     * so one failing report or window leaves the menu usable.
     */
    public void adauga(JMenu meniu, String text, final Actiune actiune) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    actiune.executa();
                } catch (Exception ex) {
                    Logger.getLogger(Management_biserici.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
        meniu.add(item);
    }

    // adauga fereastra interna pe birou si o aduce in fata
    public void arata(JInternalFrame fereastra) {
        // The frame is added again on every call. Swing moves a component that already has a
        // parent, so repeated opens do not duplicate it.
        pane.add(fereastra);
        fereastra.setVisible(true);
        pane.setSelectedFrame(fereastra);
        fereastra.toFront();
        try {
            // setSelected can be vetoed by a listener. The veto is ignored because the frame is
            // already visible and in front.
            fereastra.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
    }

    // dialogul de autentificare; panou_principal adauga din nou panourile scoase aici;
    // dupa el, caile fotografiilor urmeaza utilizatorul sistemului
    public void autentificare() throws Exception {
        // Both dashboard scroll panes are taken off the pane first, so the rebuild that follows
        // does not leave a second copy on the desktop.
        pane.remove(Scroll);
        pane.remove(Scroll2);
        acces.accesare_baza_date(pornire2, pane, Scroll, Scroll2, panel_onomastici, membri_onomastica,
                panel_versete, panel_versete2, Utilizator);
        acces.change_user();
        // Refreshes the church label and the pane after the new user is set.
        actualizeaza_biserica();
    }

    // dupa schimbarea bisericii principale: eticheta si sarbatoritii o urmeaza
    public void actualizeaza_panou() {
        // Removes the old scroll panes before panou_principal adds them back with fresh content.
        pane.remove(Scroll);
        pane.remove(Scroll2);
        acces.panou_principal(panel_onomastici, panel_versete, panel_versete2, Scroll, Scroll2, pane, Utilizator);
        actualizeaza_biserica();
    }

    public void actualizeaza_biserica() {
        // The label keeps its previous text until acces.raportul exists.
        if (acces.raportul != null) {
            NUMELE_BISERICII.setText(acces.raportul.biserica);
        }
        // The pane changed its children, so it needs a revalidate for layout and a repaint for the
        // screen.
        pane.revalidate();
        pane.repaint();
    }

    // pornirea: dialogul de autentificare cand parola la pornire e activa sau nu exista date salvate
    public void porneste() throws Exception {
        // Saved credentials live in the file mysql_user under the folder .Evidenta_biserici of
        // Partitia1. The file only being present is checked here.
        CalePartitie partitia = new CalePartitie();
        partitia.Partitia();
        boolean salvat = new File(partitia.Partitia1 + "/.Evidenta_biserici/mysql_user").exists();
        // The dialog is used when the startup password is on, that is when OnOff() returns 1, or
        // when no saved file exists. Otherwise the saved login is tried first.
        if (setari.OnOff() == 1 || !salvat) {
            autentificare();
            return;
        }
        acces.autentifica_din_fiser(Utilizator);
        // When acces.i is not 1 after reading the file, startup falls back to the login dialog,
        // just as if nothing had been saved.
        if (acces.i != 1) {
            autentificare();
            return;
        }
        acces.change_user();
        actualizeaza_panou();
    }

    /**
     * Builds the frame on the event dispatch thread. porneste runs after setVisible, so any login
     * dialog opens over a frame that is already shown. Its exceptions are logged here.
     */
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Management_biserici fereastra = new Management_biserici();
                fereastra.setVisible(true);
                try {
                    fereastra.porneste();
                } catch (Exception ex) {
                    Logger.getLogger(Management_biserici.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }
}
