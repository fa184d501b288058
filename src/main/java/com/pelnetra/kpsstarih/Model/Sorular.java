/*
 * Read-only record for one question row, built by DatabaseAcces.Sorularigetir from the sorular
 * table. It holds the id, the question text, the five option texts and the correct option's
 * letter.
 */
package com.pelnetra.kpsstarih.Model;

/** A question with five options; dogrucevap is the correct option's letter, A to E. */
public class Sorular {
    private int id;
    private String sorubaslik;
    /**
     * The option texts are kept in A-to-E order, which is the letter order that dogrucevap refers
     * to.
     */
    private String cevapa, cevapb, cevapc, cevapd, cevape;
    private String dogrucevap;

    /**
     * The parameters follow the SELECT column order in Sorularigetir. Swapping two String
     * arguments on either side would compile and silently put a text in the wrong field.
     */
    public Sorular(int id, String sorubaslik, String cevapa, String cevapb, String cevapc, String cevapd, String cevape, String dogrucevap) {
        this.id = id;
        this.sorubaslik = sorubaslik;
        this.cevapa = cevapa;
        this.cevapb = cevapb;
        this.cevapc = cevapc;
        this.cevapd = cevapd;
        this.cevape = cevape;
        this.dogrucevap = dogrucevap;
    }

    public int getId() {
        return id;
    }

    public String getSorubaslik() {
        return sorubaslik;
    }

    public String getCevapa() {
        return cevapa;
    }

    public String getCevapb() {
        return cevapb;
    }

    public String getCevapc() {
        return cevapc;
    }

    public String getCevapd() {
        return cevapd;
    }

    public String getCevape() {
        return cevape;
    }

    public String getDogrucevap() {
        return dogrucevap;
    }
}
