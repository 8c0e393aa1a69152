package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;

import com.ironsource.MathUtils;

import java.util.HashMap;
import java.util.Map;

public final class PairSwapDecoder extends AdBridgeBase
{
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    private static char gridSize = '\u0003';
    private static char[] grid = {};
    
    public PairSwapDecoder(final String s) {
        super(s);
    }
    
    // Decodes character pairs against a square grid of the given size.
    private static String decode(final int i, final byte b, final String value) {
        final char[] array = (char[])((value != null) ? value.toCharArray() : value);
        synchronized (PairCipherState.lock) {
            final char[] table = PairSwapDecoder.grid;
            final char size = PairSwapDecoder.gridSize;
            final char[] array2 = new char[i];
            if (i % 2 != 0) {
                array2[i - 1] = (char)(array[i - 1] - b);
            }
            if (i > 1) {
                for (PairCipherState.index = 0; PairCipherState.index < i - ((i % 2 == 0) ? 0 : 1); PairCipherState.index += 2) {
                    PairCipherState.first = array[PairCipherState.index];
                    PairCipherState.second = array[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        array2[PairCipherState.index] = (char)(PairCipherState.first - b);
                        array2[PairCipherState.index + 1] = (char)(PairCipherState.second - b);
                    }
                    else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            final int n = 1;
                            PairCipherState.firstRow = MathUtils.addModulo(PairCipherState.firstRow, (int)size, n, (int)size);
                            PairCipherState.secondRow = MathUtils.addModulo(PairCipherState.secondRow, (int)size, n, (int)size);
                            array2[PairCipherState.index] = table[PairCipherState.firstRow * size + PairCipherState.firstColumn];
                            array2[PairCipherState.index + 1] = table[PairCipherState.secondRow * size + PairCipherState.secondColumn];
                        }
                        else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            final int n2 = 1;
                            PairCipherState.firstColumn = MathUtils.addModulo(PairCipherState.firstColumn, (int)size, n2, (int)size);
                            PairCipherState.secondColumn = MathUtils.addModulo(PairCipherState.secondColumn, (int)size, n2, (int)size);
                            array2[PairCipherState.index] = table[PairCipherState.firstRow * size + PairCipherState.firstColumn];
                            array2[PairCipherState.index + 1] = table[PairCipherState.secondRow * size + PairCipherState.secondColumn];
                        }
                        else {
                            array2[PairCipherState.index] = table[PairCipherState.firstRow * size + PairCipherState.secondColumn];
                            array2[PairCipherState.index + 1] = table[PairCipherState.secondRow * size + PairCipherState.firstColumn];
                        }
                    }
                }
            }
            return new String(array2);
        }
    }
    
    @Override
    public boolean isReady() {
        final int counter = PairSwapDecoder.primaryCounter;
        PairSwapDecoder.secondaryCounter = (counter + 39) % 128;
        final int next = counter + 91;
        PairSwapDecoder.secondaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return true;
    }
    
    @Override
    public String getName() {
        PairSwapDecoder.secondaryCounter = (PairSwapDecoder.primaryCounter + 117) % 128;
        final String name = decode(7 - Color.red(0), (byte)(38 - (KeyEvent.getMaxKeyCode() >> 16)), "").intern();
        final int next = PairSwapDecoder.secondaryCounter + 109;
        PairSwapDecoder.primaryCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return name;
    }
    
    @Override
    public Map<String, Invoker> getHandlers() {
        final HashMap hashMap = new HashMap();
        final int next = PairSwapDecoder.secondaryCounter + 73;
        PairSwapDecoder.primaryCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return (Map<String, Invoker>)hashMap;
    }
    
    @Override
    public Class<?> findClass(final String s) {
        int counter = PairSwapDecoder.primaryCounter;
        final int next = counter + 27;
        PairSwapDecoder.secondaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        counter += 123;
        PairSwapDecoder.secondaryCounter = counter % 128;
        return null;
    }
}
