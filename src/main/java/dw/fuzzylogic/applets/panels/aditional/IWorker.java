package dw.fuzzylogic.applets.panels.aditional;

import dw.fuzzylogic.mf.MembershipFunction;

/**
 * Pomocniczy interfejs
 * pomiędzy apletem oraz panelem
 * <code>MFPanel</code>
 * 
 */
public interface IWorker {

    /**
     * Uaktualnia universum aplikacji
     * @param begin początek
     * @param end koniec
     */
    void zmienUniversum(double begin, double end);

    /**
     * Uaktualnia wykres funkcją z panelu
     * <code>MFPanel</code>
     * @param mf
     * @param id
     */
    void aktualizujWykres(MembershipFunction mf, int id);

    /**
     * Uaktualnia panele przynależnosci
     */
    void aktualizujPanele();

    /**
     * Usuwa wybraną funkcję przynależności
     * @param id identyfikator funkcji
     */
    void removeMembershipFunction(int id);

    /**
     * Wykonuje zlecone obliczenia
     */
    void obliczaj();
}
