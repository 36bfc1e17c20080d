package pachet;

import javax.swing.JTable;

/**
 * Blank member record (model) with the photo box; the drawing is Registre_Persoane_pdf's. The two flags
 * the window passes are replaced by this variant's own.
 */
public class Registre_Persoane_pdf5 extends Registre_Persoane_pdf
{

public void Imprima_pdf(JTable tabel,String biserica,String optional,int Rind,boolean numar,boolean poza,String cult,String decrypt1,String decrypt2) throws Exception {
	model=true;
	super.Imprima_pdf(tabel,biserica,optional,Rind,false,true,cult,decrypt1,decrypt2);
}

}
