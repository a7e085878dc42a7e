package dw.fuzzylogic;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Test helpers: run on the event thread, read a panel's widgets, type into fields and cells.
 */
public final class Gui {

    public interface Action {
        void run() throws Exception;
    }

    private Gui() {
    }

    public static <T> T edt(Callable<T> task) throws Exception {
        Object[] result = new Object[1];
        Exception[] error = new Exception[1];
        EventQueue.invokeAndWait(() -> {
            try {
                result[0] = task.call();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        if (error[0] != null)
            throw error[0];
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    public static void edt(Action action) throws Exception {
        edt(() -> {
            action.run();
            return null;
        });
    }

    /** The widget a panel keeps in the private field of that name. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static void click(Object owner, String name) throws Exception {
        AbstractButton b = get(owner, name);
        edt(() -> b.doClick());
    }

    /** Types the text into the field and presses Enter, on the event thread. */
    public static void enter(JTextField field, String text) {
        field.setText(text);
        KeyEvent enter = new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                KeyEvent.VK_ENTER, '\n');
        for (KeyListener l : field.getKeyListeners())
            l.keyPressed(enter);
        field.postActionEvent();
    }

    public static void enter(Object owner, String name, String text) throws Exception {
        JTextField f = get(owner, name);
        edt(() -> enter(f, text));
    }

    /** Edits a table cell as a user does; true when the editor took the text. */
    public static boolean editCell(JTable table, int row, int column, String text) {
        table.editCellAt(row, column);
        ((JTextField) table.getEditorComponent()).setText(text);
        boolean taken = table.getCellEditor().stopCellEditing();
        if (!taken)
            table.getCellEditor().cancelCellEditing();
        return taken;
    }

    /** The first button with this text under the container. */
    public static AbstractButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
                return (AbstractButton) child;
            if (child instanceof Container) {
                AbstractButton b = button((Container) child, text);
                if (b != null)
                    return b;
            }
        }
        return null;
    }

    /** The shown dialog with this title, or null. */
    public static JDialog shown(String title) {
        for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
                return (JDialog) w;
        return null;
    }

    /** Waits up to five seconds for a shown dialog with this title. */
    public static JDialog dialog(String title) throws Exception {
        for (int i = 0; i < 100; i++) {
            JDialog d = edt(() -> shown(title));
            if (d != null)
                return d;
            Thread.sleep(50);
        }
        return null;
    }
}
