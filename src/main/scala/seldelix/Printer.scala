package seldelix

import java.io.PrintStream
import scalaz.syntax.Ops

object Printer {

  /**
   * withOut redirects only within the block, then restores the previous Console output.
   */
  def p[A](a: A, out: PrintStream): Unit = Console.withOut(out)(Console.println(a.toString))

  /**
   * ANSI green foreground; the trailing reset code keeps later output uncoloured.
   */
  def pGreen[A](a: A, out: PrintStream): Unit = Console.withOut(out)(Console.println("\u001b[32m" + a.toString + "\u001b[0m"))

  def pRed[A](a: A, out: PrintStream): Unit = Console.withOut(out)(Console.println("\u001b[31m" + a.toString + "\u001b[0m"))

  def pYellow[A](a: A, out: PrintStream): Unit = Console.withOut(out)(Console.println("\u001b[33m" + a.toString + "\u001b[0m"))

  def pBlue[A](a: A, out: PrintStream): Unit = Console.withOut(out)(Console.println("\u001b[34m" + a.toString + "\u001b[0m"))

  def pMagenta[A](a: A, out: PrintStream): Unit = Console.withOut(out)(Console.println("\u001b[35m" + a.toString + "\u001b[0m"))

  def pCyan[A](a: A, out: PrintStream): Unit = Console.withOut(out)(Console.println("\u001b[36m" + a.toString + "\u001b[0m"))

}

trait PrinterOps[A] extends Ops[A] {
  implicit def F: PrintStream
  def p: Unit = Printer.p(self, F)
  def pGreen: Unit = Printer.pGreen(self, F)
  def pRed: Unit = Printer.pRed(self, F)
  def pYellow: Unit = Printer.pYellow(self, F)
  def pBlue: Unit = Printer.pBlue(self, F)
  def pMagenta: Unit = Printer.pMagenta(self, F)
  def pCyan: Unit = Printer.pCyan(self, F)
}

trait ToPrinterOps  {
  /**
   * By-name: self re-evaluates a on every access.
   */
  implicit def ToPrinterOps[A](a: => A)(implicit ps: PrintStream): PrinterOps[A] = new PrinterOps[A] {
    def self = a
    implicit def F: PrintStream = ps
  }
}

trait PrintStreamInstances {
  /**
   * A def, so each implicit lookup reads the current Console.out.
   */
  implicit def out: PrintStream = Console.out
}
