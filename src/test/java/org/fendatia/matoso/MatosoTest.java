/*
 * Drives the servlets, services and helpers through mocked requests and responses, then checks the
 * ranking, link, i18n and message rules. Every request shares one mocked context that returns the
 * test's tournament, and one MatosoMessages. A servlet's additions and messages are therefore read
 * straight from these fields. Forward tests go through service, the HttpServlet entry point, and
 * also require the JSP to exist under src/main/webapp.
 */
package org.fendatia.matoso;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.servlet.*;
import javax.servlet.http.*;

import org.fendatia.matoso.bean.Player;
import org.fendatia.matoso.bean.Tournament;
import org.fendatia.matoso.servlet.FillTables;
import org.fendatia.matoso.servlet.MatosoServlet;
import org.fendatia.matoso.servlet.player.*;
import org.fendatia.matoso.util.comparator.RCRRankingComparator;
import org.fendatia.matoso.util.decorator.PlayerDecorator;
import org.fendatia.matoso.util.displaytag.MatosoI18nResourceProvider;
import org.fendatia.matoso.util.exception.imports.ImportCSVException;
import org.fendatia.matoso.util.message.*;
import org.junit.Before;
import org.junit.Test;

/**
 * Each job through the program's own code, with mocked requests, then the rules it rests on.
 */
public class MatosoTest {

    /**
     * Not final, so a test can swap in a team tournament before calling a servlet.
     */
    private Tournament tournament = new Tournament(false);

    private final MatosoMessages msgs = new MatosoMessages();

    private final HttpServletRequest req = mock(HttpServletRequest.class);

    private final HttpServletResponse resp = mock(HttpServletResponse.class);

    @Before
    public void setUp() {
        ServletContext ctx = mock(ServletContext.class);
        when(req.getServletContext()).thenReturn(ctx);
        // thenAnswer reads the field at each call; thenReturn would keep the first tournament and
        // miss a swap.
        when(ctx.getAttribute(MatosoServlet.TOURNAMENT)).thenAnswer(i -> tournament);
        // Every request gets the same messages, so tests must clear them between two calls that
        // should both pass.
        when(req.getAttribute(MatosoServlet.MESSAGES)).thenReturn(msgs);
    }

    @Test
    public void formsAreForwardedToTheirViews() throws Exception {
        assertForwards(new AddFormPlayer(), "/jsp/player/add.jsp");
        assertForwards(new ImportFormPlayer(), "/jsp/player/import.jsp");
    }

    @Test
    public void importAddsEveryPlayerOfAGoodFile() throws Exception {
        // The blank line is skipped and " Paul , Martin " is trimmed, so the second player prints
        // as Paul Martin.
        upload("Jean,Dupont\n\n Paul , Martin \n");
        assertEquals("/servlet/FillTables", new ImportPlayer().serve(req, resp));
        assertEquals("Paul Martin", tournament.getPlayers().get(1).getPrettyPrintName());
    }

    @Test
    public void importRefusesAFileWithAnEmptyField() throws Exception {
        upload("Jean,Dupont\nPaul,\n");
        assertEquals("/jsp/player/import.jsp", new ImportPlayer().serve(req, resp));
        assertEquals("Line 2: Name is empty.", msgs.getMesgs().get(0).getMsg());
        assertTrue(MatosoMessages.hasError(msgs));
        assertTrue(tournament.getPlayers().isEmpty());
    }

    @Test
    public void importInTeamsNeedsTheTeam() throws Exception {
        tournament = new Tournament(true);
        // The second line has two fields where three are expected, so the whole file is refused.
        upload("Jean,Dupont,Red\nPaul,Martin\n");
        assertEquals("/jsp/player/import.jsp", new ImportPlayer().serve(req, resp));
        // Cleared so that the first run's error does not refuse the second upload.
        msgs.getMesgs().clear();
        upload("Jean,Dupont,Red\n");
        assertEquals("/servlet/FillTables", new ImportPlayer().serve(req, resp));
        assertEquals("Red", tournament.getPlayers().get(0).getTeam());
    }

    @Test
    public void unreadableUploadEndsInFatalException() throws Exception {
        Part part = mock(Part.class);
        when(part.getInputStream()).thenThrow(new IOException());
        when(req.getPart("file")).thenReturn(part);
        // service dispatches on the method, so POST reaches doPost and then serve.
        when(req.getMethod()).thenReturn("POST");
        try {
            new ImportPlayer().service(req, resp);
            fail();
        } catch (ServletException e) {
            // The ImportCSVException is expected two causes down, under the exception that the
            // ServletException wraps.
            assertTrue(e.getCause().getCause() instanceof ImportCSVException);
        }
    }

    @Test
    public void fillTablesPutsPlayersInRcrOrder() throws Exception {
        Player low = p(1, null, null, null);
        Player high = p(3, null, null, null);
        tournament.getPlayers().addAll(Arrays.asList(low, high));
        assertForwards(new FillTables(), "/jsp/player/list.jsp");
        // The attribute holds the sorted copy with high before low, while the tournament list
        // keeps low first.
        verify(req).setAttribute("players", Arrays.asList(high, low));
    }

    @Test
    public void addPlayerAddsOrRefusesAnEmptyField() {
        form("Jean", "Dupont");
        assertEquals("/servlet/FillTables", new AddPlayer().serve(req, resp));
        // A blank name trims to empty, so the second player is refused and the count stays 1.
        form("Paul", " ");
        assertEquals("/jsp/player/add.jsp", new AddPlayer().serve(req, resp));
        assertTrue(MatosoMessages.hasError(msgs));
        assertEquals(1, tournament.getPlayers().size());
    }

    @Test
    public void editPlayerShowsTheFormThenRenames() throws Exception {
        Player player = new Player("Jean", "Dupont", null);
        tournament.getPlayers().add(player);
        when(req.getParameter("old-firstname")).thenReturn("Jean");
        when(req.getParameter("old-name")).thenReturn("Dupont");
        // With no firstname parameter, EditPlayer only shows the form and sets the player
        // attribute.
        assertForwards(new EditPlayer(), "/jsp/player/edit.jsp");
        verify(req).setAttribute("player", player);
        // An empty first name sends the user back to the form and leaves the player unchanged.
        form("", "Durand");
        assertEquals("/jsp/player/edit.jsp", new EditPlayer().serve(req, resp));
        msgs.getMesgs().clear();
        form("Paul", "Durand");
        assertEquals("/servlet/FillTables", new EditPlayer().serve(req, resp));
        assertEquals("Paul Durand", player.getPrettyPrintName());
    }

    @Test
    public void rcrRankingComparesScorePointsVictoriesGivenHigherFirst() {
        RCRRankingComparator rcr = new RCRRankingComparator();
        // A higher score ranks first whatever follows: 3 against 2 gives a negative result despite
        // the 9s after it.
        assertTrue(rcr.compare(p(3, 0.0, 0, 0), p(2, 9.0, 9, 9)) < 0);
        // With equal scores, points decide: 1.0 loses to 2.0, so the result is positive.
        assertTrue(rcr.compare(p(2, 1.0, 9, 9), p(2, 2.0, 0, 0)) > 0);
        assertTrue(rcr.compare(p(2, 1.0, 5, 0), p(2, 1.0, 4, 9)) < 0);
        // Only the last value differs: 1 given loses to 2 given.
        assertTrue(rcr.compare(p(2, 1.0, 5, 1), p(2, 1.0, 5, 2)) > 0);
    }

    @Test
    public void rcrRankingPutsNullsAndMissingValuesFirst() {
        RCRRankingComparator rcr = new RCRRankingComparator();
        // A null player and a null score both come before a full player.
        assertTrue(rcr.compare(null, p(1, 1.0, 1, 1)) < 0);
        assertTrue(rcr.compare(p(null, 9.0, 9, 9), p(1, 1.0, 1, 1)) < 0);
        // Two null scores compare equal even though points, victories and given differ.
        assertEquals(0, rcr.compare(p(null, 1.0, 1, 1), p(null, 2.0, 2, 2)));
        assertTrue(rcr.compare(p(1, 1.0, 1, 1), p(1, null, 9, 9)) > 0);
        // A null victory count ranks before 1 even with 9 given after it.
        assertTrue(rcr.compare(p(1, 1.0, null, 9), p(1, 1.0, 1, 1)) < 0);
        assertTrue(rcr.compare(p(1, 1.0, 1, 1), p(1, 1.0, 1, null)) > 0);
    }

    @Test
    public void playerLinkEncodesNamesAndEscapesText() {
        PlayerDecorator decorator = new PlayerDecorator();
        decorator.initRow(new Player("Jean Paul", "<b>", null), 0, 0);
        // The link URL-encodes each name, a space as + and < as %3C, while the text escapes < and
        // > as HTML entities.
        assertEquals("<a href=\"EditPlayer?old-firstname=Jean+Paul&old-name=%3Cb%3E\">Jean Paul &lt;b&gt;</a>",
                decorator.getLinkEditPlayer());
    }

    @Test
    public void i18nProviderGivesBundleMessageOrMarkedKey() {
        MatosoI18nResourceProvider provider = new MatosoI18nResourceProvider();
        assertEquals("Name", provider.getResource("player.name", null, null, null));
        // An unknown key comes back between three question marks.
        assertEquals("???missing???", provider.getResource("missing", null, null, null));
    }

    @Test
    public void messagesTellEmptinessAndErrors() {
        // A null list counts as empty.
        assertFalse(MatosoMessages.isNotEmpty(null));
        assertFalse(MatosoMessages.isNotEmpty(msgs));
        msgs.addMessage(MatosoMessage.INFO, "info");
        assertTrue(MatosoMessages.isNotEmpty(msgs));
        assertFalse(MatosoMessages.hasError(msgs));
        msgs.addMessage(MatosoMessage.ERROR, "error");
        assertTrue(MatosoMessages.hasError(msgs));
    }

    /**
     * Forwards through service with a GET, then checks that the mocked dispatcher got the forward
     * and that the view file exists, relative to the working directory.
     */
    private void assertForwards(MatosoServlet servlet, String view) throws Exception {
        RequestDispatcher rd = mock(RequestDispatcher.class);
        when(req.getMethod()).thenReturn("GET");
        when(req.getRequestDispatcher(view)).thenReturn(rd);
        servlet.service(req, resp);
        verify(rd).forward(req, resp);
        assertTrue(view, new File("src/main/webapp" + view).isFile());
    }

    private void upload(String csv) throws Exception {
        Part part = mock(Part.class);
        when(part.getInputStream()).thenReturn(new ByteArrayInputStream(csv.getBytes("UTF-8")));
        when(req.getPart("file")).thenReturn(part);
    }

    private void form(String firstname, String name) {
        when(req.getParameter("firstname")).thenReturn(firstname);
        when(req.getParameter("name")).thenReturn(name);
    }

    /**
     * A mocked player is used because Player has no setters for the ranking values.
     */
    private static Player p(Integer score, Double points, Integer nbVictory, Integer nbGiven) {
        Player player = mock(Player.class);
        when(player.getScore()).thenReturn(score);
        when(player.getPoints()).thenReturn(points);
        when(player.getNbVictory()).thenReturn(nbVictory);
        when(player.getNbGiven()).thenReturn(nbGiven);
        return player;
    }
}
