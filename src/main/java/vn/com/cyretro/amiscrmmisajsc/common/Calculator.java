/*
 * Evaluates arithmetic formula strings to a Double. calculate removes spaces and rejects any
 * formula holding a character other than digits, '.', 'e', 'E', '+', '-', '*', '/', '%' or
 * parentheses. It then hands the text to a BeanShell Interpreter as the statement "result =
 * <formula>" and reads the variable back. checkCanCalculate runs the same check and evaluation but
 * reports only whether they succeeded. Errors go to MISACommon.handleException and come back as 0,
 * so a caller cannot tell a failed formula from one that equals zero.
 */
package vn.com.cyretro.amiscrmmisajsc.common;

import android.content.Context;

import bsh.Interpreter;

public class Calculator {

    // Tính biểu thức: nhân/chia trước, cộng/trừ phần còn lại
    private static Double calc(String expression) {
        if (expression.startsWith("(") && expression.endsWith(")")) {
            expression = expression.substring(1, expression.length() - 1);
            return calc(expression);
        }

        final String[] remainder = new String[1];
        remainder[0] = expression;
        double
                result = getNextOperand(remainder),
                operand;
        try {
            if (remainder[0].length() == 0)
                return result;

            char operator = remainder[0].charAt(0);
            remainder[0] = remainder[0].substring(1);
            String rest = remainder[0];

            while (operator == '*' || operator == '/') {
                remainder[0] = rest;
                operand = getNextOperand(remainder);
                rest = remainder[0];
                if (operator == '*')
                    result *= operand;
                else
                    result /= operand;

                if (rest.length() > 0) {
                    operator = rest.charAt(0);
                    rest = rest.substring(1);
                } else
                    return result;
            }

            while (operator == '-' || operator == '+') {
                remainder[0] = rest;
                operand = calc(rest);
                rest = remainder[0];

                if (operator == '-')
                    result -= operand;
                else
                    result += operand;

                if (rest.length() > 0) {
                    operator = rest.charAt(0);
                    rest = rest.substring(1);
                } else
                    return result;
            }
            return result;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return 0d;
        }
    }

    /**
     * Evaluation follows BeanShell's Java-style arithmetic, so "7/2" gives 3 by integer division
     * while "7.0/2" gives 3.5. An empty formula passes the character check, but "result = " fails
     * to evaluate, so the method returns 0.
     */
    public static Double calculate(String mathFormula) {
        try {
            Interpreter interpreter = new Interpreter();
            interpreter.eval("result = " + toArithmeticExpression(mathFormula));

            // An infinite result, for example from "1.0/0", is replaced by 0.0. NaN, such as from
            // "0.0/0", is not infinite and is returned as is.
            return Double.isInfinite(((Number) interpreter.get("result")).doubleValue()) ? 0.0 : ((Number) interpreter.get("result")).doubleValue();

        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return 0d;
        }
    }
    /**
     * The result depends on mathFormula alone: "1+" or an empty string fails to evaluate and
     * yields false, while "2*3" yields true.
     */
    public static Boolean checkCanCalculate(Context context, String mathFormula , String numberFormat , String currencyUnitField){
        try {
            Interpreter interpreter = new Interpreter();
            interpreter.eval("result = " + toArithmeticExpression(mathFormula));
            interpreter.get("result");
            return true;
        }catch (Exception ex){
            return false;
        }
    }

    // Bỏ khoảng trắng và chỉ nhận biểu thức số học (số, + - * / %, ngoặc)
    private static String toArithmeticExpression(String mathFormula) {
        String expression = mathFormula.replaceAll(" ", "");
        // The whole string must match the character class, so a name such as "x" throws here;
        // calculate turns that into 0 and checkCanCalculate into false. Only plain spaces are
        // removed first, so "1 + 2" becomes "1+2" but a tab is still rejected.
        if (!expression.matches("[0-9.eE+\\-*/%()]*")) {
            throw new IllegalArgumentException("Invalid arithmetic expression");
        }
        return expression;
    }

    // Lấy toán hạng tiếp theo (số hoặc biểu thức trong ngoặc) và cắt nó khỏi strings[0]
    private static double getNextOperand(final String[] strings) {
        try {
            double result;
            if (strings[0].startsWith("(")) {
                int count = 1;
                int i = 1;
                while (count != 0) {
                    if (strings[0].charAt(i) == '(')
                        count++;
                    else if (strings[0].charAt(i) == ')')
                        count--;
                    i++;
                }
                result = calc(strings[0].substring(1, i - 1));
                strings[0] = strings[0].substring(i);
            } else {
                int i = 1;
                if (strings[0].charAt(0) == '-')
                    i++;
                while (strings[0].length() > i && isNumber(strings[0].charAt(i)))
                    i++;
                result = Double.parseDouble(strings[0].substring(0, i));
                strings[0] = strings[0].substring(i);
            }
            return result;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return 0d;
        }
    }

    private static boolean isNumber(int c) {
        if ((c >= '0' && c <= '9') || c == '.')
            return true;
        return false;
    }
}
