/*
 * Drives the interactive console flow of the license tool and leaves all product-specific work to
 * a LicenseStrategy. DownloadLicense prints the strategy's banner and stores the host ID and local
 * hostname in static fields. It then loops on a two-item menu until the user picks an evaluation
 * request or an order-ID download. Each step builds a dated .lic filename in the strategy's
 * license directory and passes the stored host data to the strategy. Failures other than an
 * unwritable file are logged, with all system properties and the stack trace, to a log file and
 * end the process with exit status 1.
 */
package com.zalvevio.licensedownload;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Date;
import java.util.Enumeration;
import java.util.Properties;

import org.apache.axis.AxisFault;

public class LicenseDownloader {
    /**
     * Filled in DownloadLicense before the menu is shown and read by both step methods, so the
     * steps depend on that call having run first; hostname stays empty if the local name cannot be
     * resolved.
     */
    static String hostid = "";
    static String hostname = "";
    /**
     * Standard input is wrapped once per DownloadLicense call and reused for every prompt, so
     * buffered input is not lost between reads.
     */
    static BufferedReader br;
    
    public static void DownloadLicense(LicenseStrategy strategy) {
        br = new BufferedReader(new InputStreamReader(System.in));
        strategy.printHeader();
        //loading the lmx library
        try {
            // If the host ID lookup throws, the hostname lookup is skipped and the outer handler
            // logs the error and exits.
            hostid = strategy.getHostId();
            try
            {
                InetAddress addr = InetAddress.getLocalHost();
                hostname = addr.getHostName();
            }
            catch (UnknownHostException e)
            {
                //do nothing.. there must be a dns problem
            }
            System.out.println(" Hostname:  " + hostname); 
            System.out.println(" Host ID(s): " + hostid);
        } catch (Exception e) {
            System.out.println("An error prevented the program from starting");
            printError(e, strategy, "", hostid);
            // Exit status 1 marks a failure at startup; the menu is never shown.
            System.exit(1);
        }
        //options
        String option;
        boolean optionChosen = false;

        // Only exactly 1 or 2, after trimming, ends the loop; e.g. " 2 " selects the download but
        // "2." repeats the menu.
        while (!optionChosen) {
            option = optionMenu();
            if (option.equals("1")) {
                optionChosen = true;
                requestEvaluationStep(strategy);
            } else {
                if (option.equals("2")) {
                    optionChosen = true;
                    downloadLicenseStep(strategy);
                } else {
                    System.out.println("Invalid selection, please type the number of an option.");
                }
            }
        }
    }

    private static String optionMenu() {
        String option = "";
        
        System.out.println("\nPlease select an option. Type the number and press return...");
        System.out.println(" (1) Request evaluation license.");
        System.out.println(" (2) Download license using a License Order ID.");
        System.out.print("> ");
        try {
            // On a read failure the stack trace is printed and the empty string is returned, which
            // the caller treats as an invalid selection.
            option = br.readLine().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return option;
    }
    
    private static void downloadLicenseStep(LicenseStrategy strategy) {
        // asking for the order id
        String orderId = "";
        System.out.println("\nPlease enter (or copy/paste) your license Order-ID and press return...");
        System.out.print("> ");
        try {
            orderId = br.readLine().trim();
            // java.sql.Date prints as yyyy-mm-dd, so order ID ABC gives
            // ./licenses/ABC-yyyy-mm-dd.lic with the cell strategy on a Unix-like system; a second
            // download with the same ID on the same day replaces the file.
            Date today = new Date(System.currentTimeMillis());
            String filename = strategy.getLicenseDirPath() + File.separator + orderId + "-" + today + ".lic";
            System.out.println("\nDownloading license with Order ID:");
            System.out.println(orderId);
            strategy.downloadLicense(orderId, hostid, hostname, filename);
        } catch (FileNotFoundException e) {
            System.out.println("");
            System.out.println("The license could not be written to the file.");
            System.out.println("Please check that you have write permission on the licenses directory.");
            System.out.println("");
            System.out.println("You can also download the license file from this web page:");
            System.out.println(strategy.getUrl());
            System.out.println("Use your License Order ID and the Host ID printed above.");
        } catch (Exception e) {
            System.out.println("");
            System.out.println("An error occurred while downloading the license:");
            System.out.println(e.getMessage());
            printError(e, strategy, orderId, hostid);
            System.out.println("");
            System.out.println("You can also download the license file from this web page:");
            System.out.println(strategy.getUrl());
            System.out.println("Use your License Order ID and the Host ID printed above.");            
            System.out.println("");
            System.exit(1);
        }
    }
    
    private static void requestEvaluationStep(LicenseStrategy strategy) {
        try {
            Date today = new Date(System.currentTimeMillis());
            // Evaluation files are named EVALUATION-yyyy-mm-dd.lic, so repeated requests on one
            // day replace the same file.
            String filename = strategy.getLicenseDirPath() + File.separator + "EVALUATION-" + today + ".lic";
            System.out.println("\nRequesting evaluation license...");
            strategy.requestEvaluationLicense(hostid, hostname, filename);
        } catch (FileNotFoundException e) {
            System.out.println("");
            System.out.println("The license could not be written to the file.");
            // getMessage is used so that Axis faults show their fault string rather than the
            // generic exception message.
            System.out.println(getMessage(e));
            System.out.println("");
            System.out.println("Please check that you have write permission on the licenses directory.");
            System.out.println("");
        } catch (Exception e) {
            System.out.println("");
            System.out.println("An error occurred while downloading the license:");
            System.out.println(" " + getMessage(e));
            System.out.println("");
            printError(e, strategy, "", hostid);
            System.exit(1);
        }
    }    
   
    /**
     * Prints support contact information and writes a log file with the
     * system properties and the stack trace of the error
     */
    public static void printError(Exception e, LicenseStrategy strategy, String orderId, String hostid) {
        System.out.println("For support please send an email to: support@vendor.example");
        try {
            // The log is created in the working directory and replaced on each error, so only the
            // latest failure is kept.
            File logFile = new File("licensedownload.log");
            PrintStream logStream = new PrintStream(logFile);
            //general info
            logStream.print("Error from CLC License Downloader\n");
            logStream.print("URL: " + strategy.getUrl() + "\n\n");
            logStream.print("### System Properties ###\n");
            printSystemProperties(logStream);

            logStream.print("\n### Exception ###\n");
            e.printStackTrace(logStream);
            logStream.flush();
            logStream.close();

            System.out.println("Include the following log-file in your support request:");
            System.out.println(logFile.getAbsolutePath());
        } catch (Exception e2) {
            System.out.println("Detailed error message:");
            e.printStackTrace();
        }
    }

    /**
     * Prints the system properties to the provided stream
     *
     * @param stream
     */
    public static void printSystemProperties(PrintStream stream) {
        Properties p = System.getProperties();
        // Keys are cast to String and written one "key value" line per property, in the
        // hashtable's enumeration order, not sorted.
        for (Enumeration<Object> enume = p.keys(); enume.hasMoreElements();) {
            String key = (String) enume.nextElement();
            stream.println(key + " " + p.getProperty(key));
        }
    }
    
    public static String getMessage(Exception e) {
        // Axis faults carry the remote service's text in their fault string; other exceptions fall
        // back to the plain message, which may be null.
        if (e instanceof AxisFault) {
            AxisFault af = (AxisFault)e;
            return af.getFaultString();
        } else
            return e.getMessage();
    }    
}
