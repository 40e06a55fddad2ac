/*
 * Starts one embedded Jetty with JSP support that serves the pages in src/test/webapp, then
 * fetches them over HTTP and checks the returned html for the fragments the tags should write. The
 * server is started once before all tests and stopped after them, so every test shares it. Each
 * test only inspects the text of the response, never the tag objects.
 */
package gov.pr.celepar.cep.client.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Pattern;

import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Renderiza as paginas de src/test/webapp num Jetty embutido, como um container roda as tags
 */
public class TagsTest {

	private static Server server;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the system pick a free port; get reads the real port back from the first
		// connector.
		server = new Server(0);
		WebAppContext context = new WebAppContext("src/test/webapp", "/");
		context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/target/classes/");
		// Without this initializer the context would not compile or run JSP pages.
		context.addServletContainerInitializer(new JettyJasperInitializer());
		server.setHandler(context);
		server.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	private static String get(String page) throws Exception {
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		HttpURLConnection con = (HttpURLConnection) new URL("http://localhost:" + port + "/" + page).openConnection();
		// HttpURLConnection.getInputStream throws for error statuses, so the error stream is read
		// instead; the parent-tag tests rely on this to see the exception text.
		InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
		try (Scanner s = new Scanner(in, "UTF-8")) {
			// The "\A" delimiter makes next return the whole body as one token.
			return s.useDelimiter("\\A").next();
		}
	}

	private static int count(String html, String part) {
		// Limit -1 keeps trailing empty pieces, so a match at the very end still counts: "x;x;"
		// split on ";" gives 3 pieces, hence 2.
		return html.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void mainNumbersItsFormsAndRendersEveryField() throws Exception {
		String html = get("main.jsp");
		String[] parts = {"<script type=\"text/javascript\" src=\"/cep/js/cep.js\"></script>",
				"id=\"codificacao[0]\" value=\"UTF-8\"", "id=\"textoBusca[0]\" value=\"Procurando...\"",
				"id=\"textoBusca[1]\" value=\"Buscando...\"", "_poolId.push(1);", "_findOnType[0] = true;",
				"_init[0] = \"_request[0].addPostHandler('escolheLocalidade(0, 4106902);');\"",
				"<input type=\"text\" id=\"endereco[0]\" autocomplete=\"off\" name=\"rua\">",
				"<a href=\"javascript:queryEndereco(1, true, true);\">", "<div id=\"ancora[1]\"></div>",
				"id=\"validaEnderecoOnBlur[0]\"", "_disableWhenAutomaticallyFilled[0] = true;",
				"_disableWhenAutomaticallyFilled[1] = false;", "<span id=\"box[1]\">&nbsp;</span>",
				"_filtroUF[0].push('SC');", "_filtroLocalidade[0].push(4106902);", "_erroFiltro[0] = \"Fora do filtro\";"};
		for (String part : parts) {
			assertTrue(part, html.contains(part));
		}
		assertFalse(html.contains("validaEnderecoOnBlur[1]"));
	}

	@Test
	public void secondRequestNumbersFormsFromZeroAgain() throws Exception {
		get("main.jsp");
		// The same page is requested twice; the second render must number its forms from 0 again,
		// not continue from the first request's count.
		String html = get("main.jsp");
		assertTrue(html.contains("id=\"endereco[1]\""));
		assertFalse(html.contains("[2]"));
	}

	@Test
	public void tagsOutsideTheirParentFail() throws Exception {
		assertTrue(get("campoForaDoForm.jsp").contains("solto: esta tag deve estar dentro de uma FormTag!"));
		assertTrue(get("formForaDoMain.jsp").contains("Esta tag deve estar dentro de uma MainTag!"));
	}

	@Test
	public void filtroWritesErroOnceAndLocalidadeDefaultsToZero() throws Exception {
		String html = get("filtro.jsp");
		assertEquals(1, count(html, "_erroFiltro[0] = \"m\";"));
		assertEquals(1, count(html, "_erroFiltro[1] = \"u\";"));
		assertEquals(1, count(html, "_erroFiltro[2] = \"b\";"));
		// Exactly three in total means each of the three filters writes its error line once.
		assertEquals(3, count(html, "_erroFiltro"));
		// Form 2 gives no localidade, so 0 is expected.
		assertTrue(html.contains("escolheLocalidade(2, 0);"));
	}
}
