/*
 * Read-only topic record holding an id, a title shown in the topic list and the body text, built
 * by DatabaseAcces from one row of the icerikler table.
 */
package com.pelnetra.kpsstarih.Model;

public class Icerikler {
    private int id;
    private String baslik;
    private String icerik;

    public Icerikler(int id, String baslik, String icerik) {
        this.id = id;
        this.baslik = baslik;
        this.icerik = icerik;
    }

    public int getId() {
        return id;
    }

    public String getBaslik() {
        return baslik;
    }

    public String getIcerik() {
        return icerik;
    }
}
