/*
 * Holds one theme's display and purchase data: paths, name, JSON text, price, rating and product
 * id. Every value is fixed at construction except the paid flag, which setHasPay can change later.
 */
package com.dravenex.ios11.model_control;

public class BackgroundThemeControl {

    private String pathTheme;
    private String pathThemeSave;
    private String nameTheme;
    private String jsonTheme;
    private float rateTheme;
    private String numberRate;
    private String price;
    private String productID;
    private boolean hasPay;

    /**
     * Note the argument order: price comes before rateTheme, unlike the field order, and
     * numberRate and price are passed as strings rather than numbers.
     */
    public BackgroundThemeControl(String pathTheme, String pathThemeSave, String nameTheme, String jsonTheme, String price, float rateTheme, String numberRate, String productID, boolean hasPay) {
        this.pathTheme = pathTheme;
        this.pathThemeSave = pathThemeSave;
        this.nameTheme = nameTheme;
        this.jsonTheme = jsonTheme;
        this.price = price;
        this.rateTheme = rateTheme;
        this.numberRate = numberRate;
        this.productID = productID;
        this.hasPay = hasPay;
    }

    /**
     * The only mutator, so the paid state is the one field that can differ from what was passed
     * in.
     */
    public void setHasPay(boolean hasPay) {
        this.hasPay = hasPay;
    }

    public boolean isHasPay() {
        return hasPay;
    }

    public String getProductID() {
        return productID;
    }

    public float getRateTheme() {
        return rateTheme;
    }

    public String getNumberRate() {
        return numberRate;
    }

    public String getPrice() {
        return price;
    }

    public String getPathTheme() {
        return pathTheme;
    }

    public String getPathThemeSave() {
        return pathThemeSave;
    }

    public String getNameTheme() {
        return nameTheme;
    }

    public String getJsonTheme() {
        return jsonTheme;
    }

}
