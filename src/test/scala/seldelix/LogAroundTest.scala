/*
 * Checks the logging helpers by capturing what slf4j-simple writes to System.err: infoAround and
 * errorAround log a STARTED line and, on normal return, a FINISHED line with the same
 * ten-character id, while level methods such as warn log the value and return it.
 */
package seldelix

import java.io.{ByteArrayOutputStream, PrintStream}
import org.junit.Assert._

/**
 * Mixing in ImplicitLogger names the logger after this class, seldelix.LoggingWorker.
 */
private class LoggingWorker extends ImplicitLogger {
  def work: Int = 5.info
}

class LogAroundTest {
  /** The lines that slf4j-simple writes to System.err while body runs. */
  private def logged(body: => Unit): List[String] = {
    val buffer = new ByteArrayOutputStream
    val err = System.err
    System.setErr(new PrintStream(buffer, true))
    // System.err is restored even if body throws, so a failing test leaves no redirected stream
    // behind.
    try body finally System.setErr(err)
    buffer.toString.split("\n").toList.filter(_.nonEmpty)
  }

  private val Started = """.* INFO DefaultLogAround - \[STARTED:(\w{10})\] - adding""".r
  private val Finished = """.* INFO DefaultLogAround - \[FINISHED:(\w{10})\] - adding gave 3""".r

  @org.junit.Test def infoAroundLogsTheStartAndFinishOfOneRun(): Unit = {
    var runs = 0
    // The runs counter shows the expression runs once even though both log lines are written.
    val lines = logged { assertEquals(3, { runs += 1; 3 }.infoAround("adding", (n: Int) => s"gave $n")) }
    assertEquals(1, runs)
    // This match throws MatchError unless exactly a start line and then a finish line were logged.
    val List(Started(start), Finished(finish)) = lines
    assertEquals(start, finish)
    assertTrue(logged(1.infoAround("plain")).last.endsWith("] - plain"))
  }

  @org.junit.Test def aThrowingExpressionLogsNoFinishedLine(): Unit = {
    def boom: Int = throw new IllegalStateException("boom")
    val lines = logged { try boom.errorAround("failing") catch { case _: IllegalStateException => } }
    assertEquals(1, lines.size)
    assertTrue(lines.head.contains("ERROR DefaultLogAround - [STARTED:"))
  }

  /**
   * "fatal" is not a level logAround handles, so it throws MatchError.
   */
  @org.junit.Test(expected = classOf[MatchError]) def anUnknownLevelThrows(): Unit =
    LogAround.logAround[String, Int](1, "subject", null, "fatal", logger)

  @org.junit.Test def aLevelLogsTheValueItReturns(): Unit = {
    var runs = 0
    val lines = logged { assertEquals(1, { runs += 1; runs }.warn) }
    assertEquals(1, lines.size)
    assertTrue(lines.head.endsWith("WARN DefaultLogAround - 1"))
    assertTrue(logged(new LoggingWorker().work).head.endsWith("INFO seldelix.LoggingWorker - 5"))
  }
}
