// Stand-in for the ecoDMS barcode tools (not the real product): see README, "stubs/".
package de.ecodms.tools.getbarcode;

/** Which barcode types to read. */
public enum EcoDMSBarcodeTypes {
    ALL
}
