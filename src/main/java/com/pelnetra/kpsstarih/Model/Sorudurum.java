/*
 * Read-only record for one sorudurum row. SQliteHelper writes its four values as columns and
 * builds it back from a query, in the constructor's argument order. Its konuid matches a Sinavlar
 * konu_id, which is how the statistics screen groups answers.
 */
package com.pelnetra.kpsstarih.Model;

/** A saved answer: sorudurum is "D" (correct) or "Y" (wrong), isaretlenensoru the chosen letter. */
public class Sorudurum {
    private int soruid;
    private int konuid;
    private String sorudurum;
    private String isaretlenensoru;

    /**
     * The argument order matches the SELECT column order in SQliteHelper.Sorudurumlarigetir.
     */
    public Sorudurum(int soruid, int konuid, String sorudurum, String isaretlenensoru) {
        this.soruid = soruid;
        this.konuid = konuid;
        this.sorudurum = sorudurum;
        this.isaretlenensoru = isaretlenensoru;
    }

    public int getSoruid() {
        return soruid;
    }

    public int getKonuid() {
        return konuid;
    }

    public String getSorudurum() {
        return sorudurum;
    }

    public String getIsaretlenensoru() {
        return isaretlenensoru;
    }
}
