/*
 * Stand-in for the browser's Java plug-in that hosts the applets in dw.fuzzylogic.applets:
 * creates the applet named by its class, calls init() and start(), and shows it in a window whose
 * closing ends the program.
 *
 * java -cp "target/classes:target/lib/*" stubs/AppletHost.java dw.fuzzylogic.applets.MFApplet
 */
import java.applet.Applet;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AppletHost {

    public static void main(String[] args) throws Exception {
        final Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                applet.init();
                applet.start();
                JFrame frame = new JFrame(args[0]);
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.add(applet);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
}
