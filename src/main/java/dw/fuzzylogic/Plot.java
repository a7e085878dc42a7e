/*
 * Swing panel that plots membership functions as a JFreeChart XY line chart, with a slider and an
 * x field that move a vertical marker along one chosen function. Functions live in a fixed number
 * of slots set by the constructor and are filled or cleared by index. Most changes run update,
 * which sizes the slider to the followed function's sample count, redraws the marker, rebuilds the
 * dataset with the marker first and each filled slot after it, and reassigns colours to those
 * series positions. The slider works in sample indices: moving it reads x and μ(x) from the
 * function, while a typed x is mapped to an index, moves the slider and is snapped to the sampled
 * x. Text labels and guide lines can describe the first slot's parameters, and they are tracked so
 * they can be removed together.
 */
package dw.fuzzylogic;

import dw.fuzzylogic.mf.BellMembershipFunction;
import dw.fuzzylogic.mf.GaussianMembershipFunction;
import dw.fuzzylogic.mf.MembershipFunction;
import dw.fuzzylogic.mf.SigmoidMembershipFunction;
import dw.fuzzylogic.mf.TrapezoidMembershipFunction;
import dw.fuzzylogic.mf.TriangleMembershipFunction;
import dw.fuzzylogic.util.Common;
import dw.fuzzylogic.util.Utils;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.MathContext;
import java.text.NumberFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.AbstractXYAnnotation;
import org.jfree.chart.annotations.XYLineAnnotation;
import org.jfree.chart.annotations.XYPointerAnnotation;
import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.AbstractXYItemLabelGenerator;
import org.jfree.chart.labels.XYItemLabelGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.SeriesRenderingOrder;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.TextAnchor;

public class Plot extends JPanel
{

    /**
     * Lower end of the marker line, which runs from (x, 0) up to (x, μ(x)).
     */
    private final double DEFAULT_Y_VALUE = 0;
    
    /**
     * Width 1.5, set as the renderer's base stroke for every series.
     */
    private static final Stroke DEFAULT_LINE_STROKE = new BasicStroke(1.5f);
    
    /** wykres funkcji przynależności */
    private XYSeries series;
    /**
     * pionowa linia/wskaźnik kursora
     */
    private XYSeries marker;
    /**
     * Slot that the slider, marker and x field follow; when the list is not empty it must be a
     * valid slot, and a null slot there turns the marker off.
     */
    private int markerIndex = 0;
    
    private XYSeriesCollection dataset;
    private JFreeChart jfc;
    private ChartPanel chartPanel;
    
    private JSlider   slider;
    
    
    private JPanel    top;
    private JPanel    markerPanel;
    private JTextField   mfValue;
    private JTextField    markerValueField;
    /**
     * x last shown at the marker, snapped to a sampled domain value.
     */
    private double      markerValue;
    
    private boolean sliderVisible = true;
    
    /**
     * Fixed-length slot list: its size is set once in the constructor, entries are only replaced
     * afterwards, and null marks an empty slot.
     */
    private ArrayList<MembershipFunction> mfs;
    
    private LabelGenerator labelGenerator;
    
    /**
     * nfx shows x with at least one fraction digit and nfy shows μ(x) with at least three;
     * doubleFormat, used by the verifier, keeps at most three.
     */
    NumberFormat nfx,nfy;
    NumberFormat doubleFormat;
    
    private PlotVerifier verifier;
    
    /**
     * Every annotation added through this class, kept so removeAnnotations can take them off the
     * plot.
     */
    private ArrayList<AbstractXYAnnotation> annotations;
    
    /**
     * Colours by role: first function, second function, result series and marker. ustawKolory maps
     * them onto series indices.
     */
    public final static Color COLOR_MF_A = new Color(0, 200, 0);
    public final static Color COLOR_MF_B = new Color(185, 0, 185);
    public final static Color COLOR_MF_WYNIK = Color.BLACK;
    public final static Color COLOR_MARKER = Color.BLUE;
    
    public Plot(int mfCount)
    {        
        // Order matters here. The marker series goes into the dataset before createChart builds
        // the chart on it. createChart must run before initComponents, because the ChartPanel
        // wraps jfc and the closing setSliderVisible call reaches update and ustawKolory.
        marker = new XYSeries("");

        dataset = new XYSeriesCollection();
        dataset.addSeries(marker);
        
        mfs = new ArrayList<MembershipFunction>();
        // Pre-fills mfCount null slots so callers can set any index from 0 to mfCount-1.
        for(int i = 0; i < mfCount; i++)
            mfs.add(null);
        
        labelGenerator = new LabelGenerator();
        
        annotations = new ArrayList<AbstractXYAnnotation>();
        
        setUpFormats();
        
        
        verifier = new PlotVerifier();
        
        
        createChart("");
        initComponents();
    }
    
    public Plot()
    {
        // With no slots, addMembershipFunction and setMembershipFunction target index -1 and catch
        // the resulting IndexOutOfBoundsException, so they do nothing.
        this(0);
    }
    
    /**
     * Ustawia funkcję przynależności na ostatniej pozycji listy.
     * @param mf 
     */
    public void addMembershipFunction(MembershipFunction mf)
    {
        // Same as setMembershipFunction(mf): it replaces the last slot and does not grow the list.
        setMembershipFunction(mf, mfs.size() - 1);
    }
    
    /**
     * Opisuje pierwszą funkcję przynależności np w programie,
     * zakłada, że ta jest dodana.
     */
    public void opiszMF()
    {
        // Only the first function is described; an empty list does nothing.
        try{
            // A null first slot fails every instanceof test, so the call only clears the
            // annotations.
            MembershipFunction mf = mfs.get(0);
            if(mf instanceof TriangleMembershipFunction)
            {
                TriangleMembershipFunction tmf = (TriangleMembershipFunction)mf;
                opiszMFTriangle(tmf.getA(), tmf.getB(), tmf.getC());
            }else if(mf instanceof TrapezoidMembershipFunction)
            {
                TrapezoidMembershipFunction tmf = (TrapezoidMembershipFunction)mf;
                opiszMFTrapez(tmf.getA(), tmf.getB(), tmf.getC(), tmf.getD());
            }
            else if(mf instanceof GaussianMembershipFunction)
            {
                GaussianMembershipFunction tmf = (GaussianMembershipFunction)mf;
                opiszMFGauss(tmf.getS(), tmf.getC());
            }
            else if(mf instanceof BellMembershipFunction)
            {
                BellMembershipFunction tmf = (BellMembershipFunction)mf;
                opiszMFBell(tmf.getA(), tmf.getB(), tmf.getC());
            }
            else if(mf instanceof SigmoidMembershipFunction)
            {
                SigmoidMembershipFunction tmf = (SigmoidMembershipFunction)mf;
                // The sigmoid's getB value is passed on as the centre c that opiszMFSigmoid marks.
                opiszMFSigmoid(tmf.getA(), tmf.getB());
            }else
                removeAnnotations();
        }catch(IndexOutOfBoundsException ex)
        {
            //nothing
        }
    }
    
    /**
     * Usuwa funkcję przynależności z listy na zadanej pozycji
     * @param index 
     */
    public void removeMembershipFunction(int index)
    {
            // Sizes and repaints from the slot the marker follows, whichever slot was cleared.
            mfs.set(index, null);
            // The mfs.set above is not guarded, so an index outside the slots throws
            // IndexOutOfBoundsException here, unlike in setMembershipFunction.
            update(markerIndex);
    }
    
    /**
     * Ustawia zadaną funkcję przynależności na ostatniej pozycji listy.
     * Jeśli istnieje już tam funkcja przynależności, zostanie przesłona.
     * @param mf
     */
    public void setMembershipFunction(MembershipFunction mf)
    {
        // Identical to addMembershipFunction.
        setMembershipFunction(mf, mfs.size() - 1);
    }
    
    /**
     * Ustawia zadaną funkcję przynależności. Jeśli istnieje już funkcja
     * przynależności pod zadanym indeksem, zostanie przesłona. 
     * Pierwsza funkcja ma indeks 0.
     * @param mf
     * @param index
     */
    public void setMembershipFunction(MembershipFunction mf, int index)
    {
        try{
            // The function is stored before anything else, so an out-of-range index throws at this
            // point and the catch below turns the whole call into a no-op.
            mfs.set(index, mf);
            
            // Clearing a slot only rebuilds the dataset; the slider range, marker and colours keep
            // their old state until the next update.
            if(mf == null)
            {
                updateData();
                return;
            }
            
            XYPlot plot = jfc.getXYPlot();
            ValueAxis da = plot.getDomainAxis();
            da.setPositiveArrowVisible(true);
            // The x axis spans the new function's domain plus ten sampling steps on each side, so
            // a domain of 0 to 10 with step 0.1 shows -1 to 11. It follows this slot even when
            // markerIndex names another one.
            da.setRange(mfs.get(index).getDomainBegin() - 10*mfs.get(index).getStep(),
                        mfs.get(index).getDomainEnd() + 10*mfs.get(index).getStep());

            ValueAxis ra = plot.getRangeAxis();
            ra.setPositiveArrowVisible(true);
            // Fixed y range with a margin below 0, so the parameter labels drawn at y = -0.03 stay
            // visible.
            ra.setRange(-0.1, 1.1);
            plot.setRangeZeroBaselineVisible(true);
            update(markerIndex);
            
        }catch(IndexOutOfBoundsException ex){/*nothing*/}
    }
    
    public MembershipFunction getMembershipFunction()
    {
        // Unlike getMembershipFunctionAt, this throws IndexOutOfBoundsException when there are no
        // slots.
        return this.mfs.get(0);
    }
    
    public MembershipFunction getMembershipFunctionAt(int index)
    {
        try{
            // A null result means either an empty slot or an index outside the list.
            return this.mfs.get(index);
        }catch(IndexOutOfBoundsException ex)
        {
            return null;
        }
    }
    
    private void addIMLineAnnotation(double x1, double y1, double x2, double y2)
    {
        // jfc is null only before createChart has run.
        if(jfc == null) return;
                
        XYPlot plot = (XYPlot)jfc.getPlot();
        
        XYLineAnnotation annotation = 
                   new XYLineAnnotation(x1, y1, x2, y2, 
                         Common.LINE_PRZERWA,
                         Color.BLACK);            
        annotations.add(annotation);
        // The line is recorded in annotations as well as on the plot, so removeAnnotations can
        // remove it.
        plot.addAnnotation(annotation);
    }
    
    /**
     * angle w stopniach
     * zakres: 0-360
     * @param label
     * @param x
     * @param y
     * @param angle 
     */
    private void addPointAnnotation(String label, double x, double y, int angle)
    {
        if(jfc == null) return;
        
        // Brings the angle into 0..359, so the -45 passed for the bell curve becomes 315.
        angle %= 360;
        if(angle < 0) angle += 360;
        
        XYPlot plot = jfc.getXYPlot();
        // Degrees are converted to radians for the pointer direction.
        XYPointerAnnotation pointer = new XYPointerAnnotation(label, x, y,                Math.PI*angle/180);
        pointer.setTipRadius(5);
        pointer.setFont(new Font("SansSerif", Font.PLAIN, 11));
        pointer.setPaint(COLOR_MARKER);
        if(angle > 180)
            pointer.setTextAnchor(TextAnchor.BASELINE_CENTER);
        else
            pointer.setTextAnchor(TextAnchor.HALF_ASCENT_CENTER);
        plot.addAnnotation(pointer);
        
        annotations.add(pointer);
    }
    
    private void initComponents()
    {
        this.setLayout(new BorderLayout());
        //pole z wartością funkcji przynależności w punkcie
        mfValue = new JTextField("0", 5);

        chartPanel = new ChartPanel(jfc);
        // Zooming is off on both axes, so the axis ranges set in setMembershipFunction stay as
        // they were set.
        chartPanel.setRangeZoomable(false);
        chartPanel.setDomainZoomable(false);
        
        markerPanel = new JPanel(new BorderLayout(5,5));
        markerPanel.setBorder(
                BorderFactory.createEmptyBorder(5, 5 ,5, 5));
        
        JPanel markerValuePanel = new JPanel();
        JLabel markerValueLabel = new JLabel("x:");
        markerValueField = new JTextField("0.0", 5);
        markerValueField.addKeyListener( new KeyAdapter()
        {

            @Override
            public void keyPressed(KeyEvent e) {
                // Only Enter commits the value. The verifier first reformats the field and selects
                // its text, then updateMarker(false) moves the slider to the typed x.
                if(e.getKeyCode() != KeyEvent.VK_ENTER)
                    return;
                    verifier.actionPerformed(
                            new ActionEvent(markerValueField, 0, ""));
                    updateMarker(false);
            }
            
        });
        markerValueField.addFocusListener(new FocusAdapter()
        {

            @Override
            public void focusLost(FocusEvent e) {
                // Focus can leave only once the input verifier set below accepts the text, so this
                // commit always sees text that parsed.
                updateMarker(false);
            }
            
        });
        
        markerValueField.setInputVerifier(verifier);
        
        markerValuePanel.add(markerValueLabel);
        markerValuePanel.add(markerValueField);
        
        // The range starts as 0..0 and is resized by update to the followed function's sample
        // indices.
        slider = new JSlider(0, 0);
        
        //listen to slider
        slider.addChangeListener(new ChangeListener()
        {
           public void stateChanged(ChangeEvent e) 
           {
               // Any change of slider value redraws the marker from the sample at the new index.
               // That includes a change made by slider.setValue in updateMarker(false) and a clamp
               // caused by setMaximum.
               updateMarker(true);
           }
        });


        markerPanel.add(markerValuePanel, BorderLayout.LINE_START);
        markerPanel.add(slider, BorderLayout.CENTER);

    
        
        top = new JPanel();
        top.add(new JLabel("Wartość funkcji przynależności w punkcie"));
        top.add(mfValue);
        
        this.add(chartPanel, BorderLayout.CENTER);
        this.add(markerPanel,  BorderLayout.PAGE_END);

        
        // Runs the first update, which needs the slider and markerPanel to exist, and applies the
        // initial colours.
        setSliderVisible(true);
    }
    
    /**
     * Usuwa informacje opisowe o adnotacjach.
     */
    public void removeAnnotations()
    {
        if(jfc == null) return;
        
        XYPlot plot = (XYPlot)jfc.getPlot();
        // Only annotations added through this class are removed from the plot.
        for(AbstractXYAnnotation annotation : annotations)
            plot.removeAnnotation(annotation);
    }
    
    private void setUpFormats()
    {
        nfx = NumberFormat.getNumberInstance();
        nfy = NumberFormat.getNumberInstance();
        nfx.setMinimumFractionDigits(1);
        nfy.setMinimumFractionDigits(3);
        
        doubleFormat = NumberFormat.getNumberInstance();
        doubleFormat.setMaximumFractionDigits(3);
    }
    
    private void updateMarker(boolean fromSlider)
    {
        // There is nothing to follow when there are no slots or the followed slot is empty.
        if(mfs.isEmpty() || mfs.get(markerIndex) == null) return;
        
        if(fromSlider)
        {
            // Slider values are sample indices: getValue gives μ at that index and getDomainValue
            // gives its x.
            double y = mfs.get(markerIndex).getValue(slider.getValue());
            double x = mfs.get(markerIndex).getDomainValue(slider.getValue());

            markerValue = x;
            mfValue.setText(nfy.format(y));
            markerValueField.setText(nfx.format(markerValue));
            
            setMarker(x, y);
        }else
        {
            // The typed x is converted to a sample index with getIndex, and moving the slider
            // there fires its listener if the value changes, which updates μ(x) and the marker.
            // The field is then rewritten with that sample's x, so the x shown always lies on the
            // sampled domain.
            markerValue = Utils.getDouble(markerValueField.getText());
            int index = mfs.get(markerIndex).getIndex(markerValue);
            slider.setValue(index);
            markerValue = mfs.get(markerIndex).getDomainValue(index);
            markerValueField.setText(nfx.format(markerValue));
        }
        
    }
    
    private void createChart(String title)
    {
        // The chart is built with no legend and with tooltips, on the same dataset whose series
        // updateData replaces.
        jfc = ChartFactory.createXYLineChart(
                title,               // title
            "",                  // x-axis label
            "",               // y-axis label
            dataset,                  // data
            PlotOrientation.VERTICAL,
            false,                     // create legend?
            true,                     // generate tooltips?
            false                     // generate URLs?
        );
        

        XYPlot plot = (XYPlot) jfc.getPlot();
        plot.setNoDataMessage("Brak danych");
        
        XYItemRenderer renderer = plot.getRenderer();

        // The label generator gives text to a single point, the marker's top, so μ(x) appears
        // there.
        renderer.setBaseItemLabelGenerator(labelGenerator);
        renderer.setBaseItemLabelFont(new Font("Arial", Font.BOLD, 16));
        renderer.setBaseItemLabelsVisible(true);
        renderer.setBaseStroke(DEFAULT_LINE_STROKE);
        // These are the initial paints. ustawKolory overwrites them on every update, because
        // series indices shift with the marker.
        renderer.setSeriesPaint(0, COLOR_MF_A);
        renderer.setSeriesPaint(1, COLOR_MF_B);
        renderer.setSeriesPaint(2, COLOR_MF_WYNIK);
        renderer.setSeriesPaint(3, COLOR_MARKER);
        
        plot.setSeriesRenderingOrder(SeriesRenderingOrder.FORWARD);
        
    }
    
    private void setMarker(double x, double y)
    {
        // The points (x, 0) and (x, y) make a vertical line. With the slider panel hidden the
        // marker is left empty.
        marker.clear();
        if(sliderVisible)
        {
            marker.add(x, DEFAULT_Y_VALUE);
            marker.add(x, y);
        }
    }
    
    private void setMarker()
    {
        marker.clear();
        // Clears first, so an empty or missing followed slot leaves no old marker behind.
        if(mfs.isEmpty() || mfs.get(markerIndex) == null) return;
        
        if(sliderVisible)
        {
            double x = mfs.get(markerIndex).getDomainValue(slider.getValue());
            double y = mfs.get(markerIndex).getValue(slider.getValue());

            marker.add(x, DEFAULT_Y_VALUE);
            marker.add(x, y);
        }
    }
    
    /**
     * Changes which function the slider and marker follow, and sizes the slider to it; colours are
     * reapplied because series order shifts.
     */
    public void setMarkerIndex(int index)
    {
        markerIndex = index;
        update(index);
    }
    
    private void updateData()
    {
        // Rebuilds from scratch, so the series indices are the marker at 0 when it has points,
        // then the filled slots in slot order. Empty slots take no index, which is why ustawKolory
        // inspects the slots.
        dataset.removeAllSeries();

        if(!marker.isEmpty()) dataset.addSeries(marker);

        for(MembershipFunction mf : mfs)
        {
            if(mf != null)
            {
                // series is replaced for each function, so after the loop it refers only to the
                // last one added.
                series = new XYSeries(mf.getDescription());

                //set data
                double[] v = mf.getValues();
                double[] d = mf.getDomain();
                // Points pair domain and values by index. The loop runs over the values, so the
                // domain array must be at least as long.
                for(int i = 0; i < v.length; i++)
                {
                    series.add(d[i], v[i]);
                }

                dataset.addSeries(series);
            }
        }
    }
    
    private void update(int index)
    {
        // The slider range becomes 0 to size-1 of the given slot, or 0..0 when that slot is empty.
        // If the current value is above the new maximum, Swing clamps it and fires the slider
        // listener.
        if(!mfs.isEmpty() && mfs.get(index) != null)
            slider.setMaximum(mfs.get(index).getSize() - 1);
        else
            slider.setMaximum(0);
        
        // The marker is set before the dataset is rebuilt, because updateData includes the marker
        // only when it has points. Colours come last because they depend on that layout.
        setMarker();
        updateData();
        ustawKolory();
    }
    
    public boolean isSliderVisible() {
        return sliderVisible;
    }

    public void setSliderVisible(boolean sliderVisible) {
        this.sliderVisible = sliderVisible;
        // Hiding the panel also empties the marker on the following update, which drops its series
        // and shifts every function series down by one.
        markerPanel.setVisible(sliderVisible);
        update(markerIndex);
        validate();
    }
    /**
     * Plain text at (x, y) in data coordinates. Callers pass y = -0.03 to place parameter names
     * just under the axis.
     */
    public void addAnnotation(String title, double x, double y)
    {
        if(jfc == null) return;
        XYPlot plot = (XYPlot)jfc.getPlot();
        XYTextAnnotation annotation = new XYTextAnnotation(title, x, y);
        annotations.add(annotation);
        annotation.setFont(new Font("SansSerif", Font.PLAIN, 14));
        plot.addAnnotation(annotation);
    }
    
    /**
     * Czyści wykres, usuwa wszystkie funkcje przynależności oraz adnotacje 
     * opisujące.
     */
    public void clear()
    {
         // Slots are set to null, not removed, so the slot count is kept. update(0) then sizes the
         // slider from slot 0, which is now empty, giving 0..0.
         for(int i = 0; i < mfs.size(); i++)
            mfs.set(i, null);
        removeAnnotations();
        update(0);
    }
    
    class LabelGenerator extends AbstractXYItemLabelGenerator
                        implements XYItemLabelGenerator
    {
        public String generateLabel(XYDataset dataset, int series, int item)
        {
            String label = null;
            // Only the second point of series 0 gets a label, which is the marker's top (x, μ(x))
            // when the marker is present. The value is rounded to three significant digits, so
            // 0.86602 becomes 0.866.
            if(sliderVisible && series == 0 && item == 1)
               label = "μ(x) = " +  new BigDecimal(dataset.getYValue(series, item), new MathContext(3)).doubleValue();
            return label;
        }
        
    }


    private void opiszMFTriangle(double a, double b, double c)
    {
         // Earlier annotations are removed first, so only one description is shown at a time.
         removeAnnotations();
            addAnnotation("a", a, -.03);
            addAnnotation("b", b, -.03);
            addIMLineAnnotation(b, 0, b, 1);
            addAnnotation("c", c, -.03);
    }
    
    public void opiszMFGauss(double s, double c)
    {
        removeAnnotations();
        addAnnotation("c", c, -.03);
        
        addIMLineAnnotation(c, 0, c, 1);
    }
    
    public void opiszMFSigmoid(double a, double c)
    {
        removeAnnotations();
        addAnnotation("c", c, -.03);
        addIMLineAnnotation(c, 0, c, 0.5);
    }
    
    public void opiszMFBell(double a, double b, double c)
    {
        removeAnnotations();
        
        addAnnotation("c", c, -.03);
        addAnnotation("c - a", c - a, -.03);
        addIMLineAnnotation(c - a, 0,  c - a, 0.5);
        addAnnotation("c + a", c + a, -.03);
        addIMLineAnnotation(c + a, 0, c + a, 0.5);
        addIMLineAnnotation(c, 0, c, 1);
        
        // addPointAnnotation turns -45 into 315 degrees, which is above 180 and so uses the
        // baseline text anchor.
        this.addPointAnnotation("-b/2a", c + a, 0.5, -45);
    }
    
    public void opiszMFTrapez(double a, double b, double c, double d)
    {
            removeAnnotations();

            addAnnotation("a", a, -.03);
            addAnnotation("b", b, -.03);
            addIMLineAnnotation(b, 0, b, 1);
            addAnnotation("c", c, -.03);
            addIMLineAnnotation(c, 0, c, 1);
            addAnnotation("d", d, -.03);
    }
    
    private void ustawKolory()
    {
        XYPlot plot = (XYPlot)jfc.getPlot();
        XYItemRenderer renderer = plot.getRenderer();
        
        int offset = 0;
        
        // When the marker has points it is series 0, so the function colours start at index 1.
        if(!marker.isEmpty())
        {
            offset = 1;
        renderer.setSeriesPaint(0, COLOR_MARKER);
        }
        
        
        if(mfs == null || mfs.size() < 2)
        {
        // With fewer than two slots, the series in order get colour A, colour B, then the result
        // colour.
        renderer.setSeriesPaint(0 + offset, COLOR_MF_A);
        renderer.setSeriesPaint(1 + offset, COLOR_MF_B);
        renderer.setSeriesPaint(2 + offset, COLOR_MF_WYNIK);
        }else
        {
            // With two or more slots, colours follow which of the first two slots are filled, so
            // a lone function is still drawn in its own colour and the rest in the result colour.
            if(mfs.get(0) != null && mfs.get(1) != null)
            {
                renderer.setSeriesPaint(0 + offset, COLOR_MF_A);
                renderer.setSeriesPaint(1 + offset, COLOR_MF_B);
                renderer.setSeriesPaint(2 + offset, COLOR_MF_WYNIK);
            }else if(mfs.get(0) != null)
            {
                renderer.setSeriesPaint(0 + offset, COLOR_MF_A);
                renderer.setSeriesPaint(1 + offset, COLOR_MF_WYNIK);
                renderer.setSeriesPaint(2 + offset, COLOR_MF_WYNIK);
            }else
            {
                // This branch runs whenever slot 0 is empty, whatever slot 1 holds. For slots
                // [null, g, h], g is drawn in colour B and h in the result colour.
                renderer.setSeriesPaint(0 + offset, COLOR_MF_B);
                renderer.setSeriesPaint(1 + offset, COLOR_MF_WYNIK);
                renderer.setSeriesPaint(2 + offset, COLOR_MF_WYNIK);
            }
        }
        
    }
    
    //weryfikator pola wartości x
    
    class PlotVerifier extends InputVerifier
                            implements ActionListener{

        @Override
        public boolean verify(JComponent input) {
            // Only markerValueField is checked. With change set to false, its text is left alone.
            return checkField(input, false);
        }
        
        @Override
        public boolean shouldYieldFocus(JComponent input) {
            // Verifies, then reformats the field either way, so an invalid entry is replaced by
            // the fallback value while focus stays in the field.
            boolean inputOK = verify(input);
            makeItPretty(input);
            return inputOK;
        }

        public void actionPerformed(ActionEvent e) {
            JTextField source = (JTextField)e.getSource();
            shouldYieldFocus(source); //ignore return value
            // Selecting all lets the next keystrokes replace the reformatted value.
            source.selectAll();
        }
        
        private boolean checkField(JComponent input, boolean change)
        {
            if(input == markerValueField){
                return checkMarkerValueField(change);
            }else
                return true;
        }
        
        private boolean checkMarkerValueField(boolean change)
        {
            boolean wasValid = true;
            // With no slots there is nothing to check, so any text is accepted.
            if(mfs == null || mfs.isEmpty()) return true;
            double value;
                
            // Fallback value for unparsable text: the x value at the slider position, or 0.0.
            if(mfs.get(markerIndex) != null)
                value = mfs.get(markerIndex).getDomainValue(slider.getValue());
            else
                value = 0.0;
                
            try{

                // On NumberFormatException, value keeps the fallback and the input is reported
                // invalid.
                value = Utils.getDouble(markerValueField.getText());
            }catch(NumberFormatException ex)
            {
                wasValid = false;
            }

            if(change)
            {
                // The field is rewritten even for valid input and normalised to at most three
                // fraction digits, so 2.34567 becomes 2.346 in a locale that uses a dot.
                markerValueField.setText(doubleFormat.format(value));
                markerValueField.selectAll();
            }
            return wasValid;
        }
        
        private void makeItPretty(JComponent input)
        {
            checkField(input, true);
        }
        
    }
}
