/*
 * Drives the results screen's mail menu item under Robolectric with native graphics, so the
 * picture put into the PDF has real pixels. openResults writes an air-conditioning setup into the
 * first stored job and launches Results_activity with savings extras. Each test then clicks the
 * mail item and uses waitFor to pump the main looper until the outcome shows. The first test fills
 * the contractor profile preferences and checks the cached PDF's text, its page image and the
 * chooser intent; the second leaves the profile empty and expects a prompt, no PDF and no started
 * activity.
 */
package com.meldarex.esaver.Results;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.meldarex.esaver.TestScreens;
import com.meldarex.esaver.database.DatabaseHelper;
import com.meldarex.esaver.pojo.JobType;
import com.meldarex.rheemcalcusave.residential.R;
import com.j256.ormlite.dao.Dao;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmailSummaryTest {

    @After
    public void clearCroutons() {
        // Clears Crouton messages, such as the profile prompt the second test raises, so none is
        // still queued when the next test starts.
        Crouton.cancelAllCroutons();
    }

    private Results_activity openResults() throws Exception {
        Dao<JobType, Integer> jobs = new DatabaseHelper(RuntimeEnvironment.getApplication()).getJobTypeDao();
        // Takes the first job row, so the database must already hold at least one; an empty table
        // makes get(0) throw.
        JobType job = jobs.queryForAll().get(0);
        job.setCurrentSystem("Air Conditioning");
        job.setFutureSystem("Air Conditioning");
        job.setCurrentTons(3.0f);
        job.setFutureTons(3.0f);
        job.setCurrentSEER(10);
        job.setFutureSEER(16);
        // The row is written back before the activity is built, so anything the activity reads
        // from the database sees a 3-ton air-conditioning job going from 10 to 16 SEER.
        jobs.update(job);

        // Twelve values peaking at 35 in the seventh; the heating array passed below is twelve
        // zeros.
        float[] cooling = {0, 0, 5, 10, 20, 30, 35, 30, 20, 10, 5, 0};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Results_activity.class)
                .putExtra("industryMinACSEER", 13)
                .putExtra("industryMinHPSEER", 14)
                .putExtra("industryMinHPHSPF", 8.2f)
                .putExtra("contractorsChoicePercentageSavings", "23%")
                .putExtra("contractorsChoiceCostSavings", "$165")
                .putExtra("contractorsChoiceCoolingSavingsArray", cooling)
                .putExtra("contractorsChoiceHeatingSavingsArray", new float[12]);
        // setup() runs the activity through create, start and resume, so its options menu exists
        // before a test clicks it.
        return Robolectric.buildActivity(Results_activity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 30 seconds of wall-clock time, running queued main-looper work between
        // 20 ms sleeps; a timeout returns quietly, leaving the caller's next assertions to fail.
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            TestScreens.idle();
            Thread.sleep(20);
        }
        // One more pass delivers work posted in the same turn that made the condition true.
        TestScreens.idle();
    }

    @Test
    public void envelopeBuildsThePdfAndOffersItToAMailApp() throws Exception {
        String[][] profile = {
                {TestScreens.key(R.string.PREF_COMPANY_NAME), "Cool Air Heating"},
                {TestScreens.key(R.string.PREF_FULL_NAME), "Jane Doe"},
                {TestScreens.key(R.string.PREF_STREET), "12 Main St"},
                {TestScreens.key(R.string.PREF_CITY), "Springfield"},
                {TestScreens.key(R.string.PREF_STATE), "IL"},
                {TestScreens.key(R.string.PREF_ZIP), "62701"},
                {TestScreens.key(R.string.PREF_PHONE_NUMBER), "555-0100"},
                {TestScreens.key(R.string.PREF_EMAIL_ADDRESS), "jane@coolair.example"},
                {TestScreens.key(R.string.PREF_WEBSITE), "coolair.example"}};
        for (String[] entry : profile) {
            // commit() writes synchronously, so every profile value is stored before the activity
            // opens.
            TestScreens.prefs().edit().putString(entry[0], entry[1]).commit();
        }
        Results_activity activity = openResults();

        shadowOf(activity).clickMenuItem(R.id.mailAnnualSavings);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity further
        // down still returns it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        File pdf = new File(activity.getCacheDir(), "EnergySavings.pdf");
        try (PDDocument doc = PDDocument.load(pdf)) {
            String text = new PDFTextStripper().getText(doc);
            // City, state and ZIP are expected joined on one line, city then a comma, then state
            // and ZIP, not only as three separate values.
            for (String value : new String[] {"Cool Air Heating", "Jane Doe", "12 Main St",
                    "Springfield, IL 62701", "555-0100", "jane@coolair.example", "coolair.example"}) {
                assertTrue(value, text.contains(value));
            }
            PDResources resources = doc.getPage(0).getResources();
            // Takes the first XObject on page one, so the page must carry at least one.
            COSName name = resources.getXObjectNames().iterator().next();
            assertTrue(resources.isImageXObject(name));
            // The screen is light, so the captured picture must be too, with hardly a dark pixel.
            BufferedImage picture = ((PDImageXObject) resources.getXObject(name)).getImage();
            int dark = 0;
            for (int x = 0; x < picture.getWidth(); x++) {
                for (int y = 0; y < picture.getHeight(); y++) {
                    Color pixel = new Color(picture.getRGB(x, y));
                    // A pixel counts as dark when its red, green and blue sum below 150 of a
                    // possible 765, e.g. (40, 50, 50) sums to 140 and counts.
                    dark += pixel.getRed() + pixel.getGreen() + pixel.getBlue() < 150 ? 1 : 0;
                }
            }
            // Integer division sets the bound: a 400 by 300 picture has 120000 pixels, so it may
            // hold at most 11999 dark ones.
            assertTrue(dark + " dark pixels", dark < picture.getWidth() * picture.getHeight() / 10);
        }

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected URI comes from FileProvider with the same authority and file, so the
        // assertion also checks that the mail intent used that authority.
        Uri expected = FileProvider.getUriForFile(activity, "com.meldarex.rheemcalcusave.residential", pdf);
        assertEquals(expected, email.getParcelableExtra(Intent.EXTRA_STREAM));
        // The copy goes only to the profile's email address, as a one-element array.
        assertArrayEquals(new String[] {"jane@coolair.example"}, email.getStringArrayExtra(Intent.EXTRA_CC));
        assertEquals("Energy savings options from Jane Doe", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void withoutAProfileNameItAsksForTheProfile() throws Exception {
        // No profile preferences are written here, so the full name is unset.
        Results_activity activity = openResults();

        shadowOf(activity).clickMenuItem(R.id.mailAnnualSavings);
        String message = "Please make sure you have setup your Contractor Profile";
        waitFor(() -> TestScreens.shownText(activity).contains(message));

        assertTrue(TestScreens.shownText(activity).contains(message));
        // With the prompt shown there must be no PDF in the cache and no started activity.
        assertFalse(new File(activity.getCacheDir(), "EnergySavings.pdf").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
