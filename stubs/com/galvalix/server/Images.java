// Stands in for the app's server (not served by any registry): draws the PNG images it serves, the captcha
// images of send_sms and the notice pictures.
package com.galvalix.server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.ImageIO;

class Images {

    /** The text centred on a light image; noisy lines over it for a captcha. */
    static byte[] text(String text, int width, int height, boolean noisy) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2F4F0));
        g.fillRect(0, 0, width, height);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.min(height * 2 / 3, width * 3 / 2 / Math.max(1, text.length()))));
        g.setColor(new Color(0x2E7D32));
        int x = (width - g.getFontMetrics().stringWidth(text)) / 2;
        g.drawString(text, x, (height + g.getFontMetrics().getAscent()) / 2 - 4);
        if (noisy) {
            Random random = new Random();
            for (int i = 0; i < 6; i++) {
                g.setColor(new Color(random.nextInt(0xFFFFFF)));
                g.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height));
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
