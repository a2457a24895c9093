/**
 * LmxResultSet.java
 *
 * The answer of every LMXWebService operation, filled by Axis from the SOAP answer.
 */

package com.zalvevio.webservice.lmx;

/**
 * Axis's bean deserializer fills this class through its public no-argument constructor and one
 * setter per child element. Each field takes the value of the answer element with the same name.
 */
public class LmxResultSet  implements java.io.Serializable {
    private java.lang.String description;

    private java.lang.String endDate;

    /**
     * Stays false if the answer has no error element.
     */
    private boolean error;

    /**
     * Stays null when the answer carries no such element. The refusals from DownloaderRun's local
     * service set only error, message and description.
     */
    private java.lang.String licenseFileContents;

    private java.lang.String message;

    public LmxResultSet() {
    }

    public java.lang.String getDescription() {
        return description;
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    public java.lang.String getEndDate() {
        return endDate;
    }

    public void setEndDate(java.lang.String endDate) {
        this.endDate = endDate;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public java.lang.String getLicenseFileContents() {
        return licenseFileContents;
    }

    public void setLicenseFileContents(java.lang.String licenseFileContents) {
        this.licenseFileContents = licenseFileContents;
    }

    public java.lang.String getMessage() {
        return message;
    }

    public void setMessage(java.lang.String message) {
        this.message = message;
    }
}
