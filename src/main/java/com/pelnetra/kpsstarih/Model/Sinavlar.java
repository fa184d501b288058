/*
 * Read-only record for one sinavlar row. It is built by DatabaseAcces and read by the list adapter
 * and the statistics screen.
 */
package com.pelnetra.kpsstarih.Model;

/** A question set or a trial exam: konu_id keys its questions and its saved answers. */
public class Sinavlar {
    private int konu_id;
    private String baslik;

    public Sinavlar(int konu_id, String baslik) {
        this.konu_id = konu_id;
        this.baslik = baslik;
    }

    public int getKonu_id() {
        return konu_id;
    }

    public String getBaslik() {
        return baslik;
    }
}
