/*
 * Serves the compiled GWT output from the gwt.war folder (default target/www) with the JDK
 * HttpServer on a free local port. It then drives headless Chromium through Selenium over the
 * example host page and the consent check page. Setup and teardown run once per class, so all
 * tests share one browser and reload the page they need. Helpers find panel parts by eventproxy
 * attributes built from the panel names "queued" and "immediate", and read row counts from the
 * window-level grid objects.
 */
package com.cyvaro.extension.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Drives the GWT-compiled example host page and the consent check page in headless Chromium.
 */
public class AttachmentsPanelBrowserTest {

	private static HttpServer server;
	private static WebDriver driver;
	private static WebDriverWait wait;
	private static Path files;
	private static String base;

	@BeforeClass
	public static void start() throws IOException {
		final Path www = Paths.get(System.getProperty("gwt.war", "target/www"));
		// Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			Path file = www.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			if (!file.startsWith(www) || !Files.isRegularFile(file)) {
				// A length of -1 sends the headers with no body.
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			String name = file.toString();
			// Types are chosen by file suffix. For example, a .gif would be sent as
			// application/octet-stream.
			exchange.getResponseHeaders().set("Content-Type", name.endsWith(".html") ? "text/html"
					: name.endsWith(".js") ? "application/javascript" : name.endsWith(".css") ? "text/css"
					: name.endsWith(".png") ? "image/png" : "application/octet-stream");
			byte[] body = Files.readAllBytes(file);
			exchange.sendResponseHeaders(200, body.length);
			// Closing the response body ends the exchange.
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// Built after start, because the real port is known only once the server is bound.
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";

		// Holds the files the tests choose. A file, once created, is reused by later tests.
		files = Files.createTempDirectory("attachments");
		ChromeOptions options = new ChromeOptions();
		// The browser and the driver are expected at these fixed paths.
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless=new", "--no-sandbox", "--disable-gpu", "--disable-quic", "--no-first-run",
				"--disable-background-networking", "--disable-component-update", "--disable-sync",
				"--window-size=1200,900", "--user-data-dir=" + Files.createTempDirectory("chromium"));
		ChromeDriverService service = new ChromeDriverService.Builder()
				.usingDriverExecutable(new File("/usr/bin/chromedriver")).build();
		driver = new ChromeDriver(service, options);
		wait = new WebDriverWait(driver, Duration.ofSeconds(20));
	}

	@AfterClass
	public static void stop() {
		// Null checks let teardown run even if start failed part way through.
		if (driver != null) {
			driver.quit();
		}
		if (server != null) {
			server.stop(0);
		}
	}

	private static void open(String page) {
		driver.get(base + page);
		// Two file inputs, one per panel, mark the host page as drawn. The consent page has none,
		// so it is loaded with driver.get.
		wait.until(ExpectedConditions.numberOfElementsToBe(By.cssSelector("input[type=file]"), 2));
	}

	private static Object script(String script, Object... args) {
		return ((JavascriptExecutor) driver).executeScript(script, args);
	}

	/** The file inputs of a panel, "queued" or "immediate". */
	private static List<WebElement> inputs(String panel) {
		return driver.findElements(By.cssSelector("[eventproxy='" + panel + "'] input[type=file]"));
	}

	private static void choose(String panel, String fileName) throws IOException {
		Path file = files.resolve(fileName);
		if (!Files.exists(file)) {
			// The file's content is its own name, so it is never empty.
			Files.write(file, fileName.getBytes());
		}
		// Sending a path to a file input selects that file, as a user's choice would.
		inputs(panel).get(0).sendKeys(file.toString());
	}

	private static long rows(String panel) {
		// Selenium returns JavaScript numbers as Long. The grid is found as window.queuedGrid or
		// window.immediateGrid.
		return (Long) script("return window[arguments[0] + 'Grid'].getTotalRows();", panel);
	}

	private static void waitForMessage(String text) {
		wait.until(ExpectedConditions.textToBePresentInElementLocated(By.cssSelector("[eventproxy='hostMessages']"), text));
	}

	/** The grid cells of a panel that show exactly this text. */
	private static By cells(String panel, String text) {
		// Matches a td with a text node equal to the whole text. A text containing a single quote
		// would break this expression.
		return By.xpath("//*[@eventproxy='" + panel + "Grid_body']//td[.//text()[.='" + text + "']]");
	}

	private static WebElement cell(String panel, String text) {
		return driver.findElement(cells(panel, text));
	}

	private static WebElement deleteButton(String panel, int row) {
		// row counts Delete images in the grid body from 0, in page order.
		return driver.findElements(By.cssSelector("[eventproxy='" + panel + "Grid_body'] img[alt='Delete']")).get(row);
	}

	@Test
	public void queuesChosenFilesUpToNine() throws IOException {
		open("Example.html");
		choose("queued", "my.scan.jpg");

		// The 2 attachments from the host plus the chosen file make 3 rows.
		assertEquals(3, rows("queued"));
		WebElement row = cell("queued", "my.scan.jpg").findElement(By.xpath("./ancestor::tr[1]"));
		// A .jpg gets the page_white_picture icon.
		assertEquals(1, row.findElements(By.cssSelector("img[src$='silk/page_white_picture.png']")).size());
		// The name fills two cells, the file cell and the description cell.
		assertEquals(2, row.findElements(By.xpath(".//td[.//text()[.='my.scan.jpg']]")).size());
		List<WebElement> inputs = inputs("queued");
		assertEquals(1, inputs.size());
		// The input is left empty after a choice.
		assertEquals("", inputs.get(0).getAttribute("value"));

		choose("queued", "budget.xlsx");
		// budget.xlsx is already one of the host's attachments. The message shows the
		// "C:\fakepath\" path that browsers report for a chosen file.
		waitForMessage("This file (C:\\fakepath\\budget.xlsx) is already in the attachment list");
		assertEquals(3, rows("queued"));

		// Markup in a file name is shown as text in the file and description cells.
		choose("queued", "Q&A <draft>.txt");
		assertEquals(2, driver.findElements(cells("queued", "Q&A <draft>.txt")).size());

		// Rows so far: 2 from the host, my.scan.jpg and the Q&A file make 4, and note5 to note9
		// add 5, giving 9.
		for (int i = 5; i <= 9; i++) {
			choose("queued", "note" + i + ".txt");
		}
		assertEquals(9, rows("queued"));
		// A tenth file is refused, and the row count stays at 9.
		choose("queued", "note10.txt");
		waitForMessage("Maximum of 9 attachments per note");
		assertEquals(9, rows("queued"));
	}

	@Test
	public void immediateUploadHandsTheQueuedFileToTheHost() throws IOException {
		open("Example.html");
		choose("immediate", "minutes.txt");

		By window = By.xpath("//*[text()='Uploading attachment']");
		wait.until(ExpectedConditions.visibilityOfElementLocated(window));
		// The host receives only the file name, without the fakepath prefix.
		waitForMessage("Uploading form for minutes.txt");
		// The host calls stopLoading() once its upload is done.
		wait.until(ExpectedConditions.invisibilityOfElementLocated(window));
		assertEquals(3, rows("immediate"));
	}

	@Test
	public void gridLinksHoversAndDeletesInCreateAndEditMode() {
		open("Example.html");
		// budget.xlsx has no note identifier, so its name is not clickable.
		assertTrue(cell("queued", "budget.xlsx").findElements(By.cssSelector("span.clickable")).isEmpty());
		cell("queued", "annual.report.pdf").findElement(By.cssSelector("span.clickable")).click();
		waitForMessage("Opening annual.report.pdf");

		WebElement typeIcon = cell("queued", "annual.report.pdf").findElement(By.xpath("./ancestor::tr[1]"))
				.findElement(By.cssSelector("img[src$='silk/page_white_pdf.png']"));
		new Actions(driver).moveToElement(typeIcon).perform();
		// Hovering the PDF icon shows a hover text naming the file type.
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//*[text()='PDF Document']")));

		// Deleting row 1 in CREATE mode leaves 1 of the 2 attachments, and the input stays
		// enabled.
		deleteButton("queued", 1).click();
		assertEquals(1, rows("queued"));
		assertTrue(inputs("queued").get(0).isEnabled());

		// Reloading the page resets both panels to the 2 attachments.
		open("Example.html?mode=edit");
		deleteButton("queued", 0).click();
		assertEquals(1, rows("queued"));
		assertTrue(inputs("queued").get(0).isEnabled());
	}

	@Test
	public void viewModeDisablesDeleteAndFileInput() {
		open("Example.html?mode=view");
		assertEquals(2, rows("queued"));
		assertFalse(inputs("queued").get(0).isEnabled());
		// In view mode the click changes nothing, and both rows stay.
		deleteButton("queued", 0).click();
		assertEquals(2, rows("queued"));
	}

	@Test
	public void memberConsentRecordReadsDatesAndConvertsBack() {
		driver.get(base + "ConsentCheck.html");
		// Waits until onModuleLoad has exported the function.
		wait.until(d -> (Boolean) script("return typeof window.consentRoundTrip == 'function';"));

		// The 12-hour strings are read as 2:15 PM and 11:00 AM. The record shows them on a 24-hour
		// clock, and the DTO gets lowercase am and pm.
		assertEquals("record M-7|HIV|HIV records|Required|YES|2021-03-07 14:15|2022-12-31 11:00|ACTIVE|42|REPO-9|"
				+ "viewer?id={0}; dto M-7|HIV|HIV records|Required|YES|03/07/2021 02:15pm|12/31/2022 11:00am|ACTIVE|42|REPO-9",
				script("return consentRoundTrip('03/07/2021 02:15PM', '12/31/2022 11:00AM', 'viewer?id={0}');"));
		// An empty or unreadable date gives "no date" in the record and null in the DTO. A null
		// template shows as empty text.
		assertEquals("record M-7|HIV|HIV records|Required|YES|no date|no date|ACTIVE|42|REPO-9|"
				+ "; dto M-7|HIV|HIV records|Required|YES|null|null|ACTIVE|42|REPO-9",
				script("return consentRoundTrip('', 'not a date', null);"));
	}
}
